/*
 * Stores the connected coach ids delivered by an Rx stream on the coach detail presenter, where
 * CoachDetailsRefreshAction later publishes them.
 */
package app.solranix.detail.callback;

import java.util.ArrayList;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class ConnectedCoachIdsCallback<T> implements Action1 {

    public final CoachDetailPresenter presenter;

    public ConnectedCoachIdsCallback(CoachDetailPresenter coachDetailPresenter) {
        this.presenter = coachDetailPresenter;
    }

    @Override
    public void call(Object p1) {
        ArrayList connectedIds = (ArrayList) p1;
        CoachDetailPresenter presenter = this.presenter;
        Intrinsics.d(connectedIds, "it");
        // The delivered list itself is stored, replacing any earlier value.
        presenter.connectedCoachIds = connectedIds;
    }

}
