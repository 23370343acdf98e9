/*
 * Acts as the success callback for a connect request: it records the held coach as connected in
 * the local list and publishes that whole list on the coach details bus.
 */
package app.solranix.connecttocoach.presenter;

import app.solranix.detail.callback.WelriNexBus;

public final class CoachConnectedHandler<T> implements rx.functions.Action1 {
    public final ConnectToCoachPresenter presenter;

    public CoachConnectedHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public void call(Object obj) {
        ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
        // The id comes from the presenter's held coach and not from the request's result, which is
        // ignored.
        connectToCoachPresenter.connectedCoachIds.add(Long.valueOf(ConnectToCoachPresenter.getWelriNex(connectToCoachPresenter).memberId));
        WelriNexBus welriNexBus = connectToCoachPresenter.coachDetailsBus;
        welriNexBus.publishConnectedCoaches(connectToCoachPresenter.connectedCoachIds);
    }
}
