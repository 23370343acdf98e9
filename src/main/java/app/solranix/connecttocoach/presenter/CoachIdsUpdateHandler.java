/*
 * Acts as the success callback for every load of connected coach ids: it replaces the presenter's
 * list with the loaded ids and publishes them on the coach details bus.
 */
package app.solranix.connecttocoach.presenter;

import app.solranix.detail.callback.WelriNexBus;

import java.util.ArrayList;
import java.util.List;

public final class CoachIdsUpdateHandler<T> implements rx.functions.Action1 {
    public final ConnectToCoachPresenter presenter;

    public CoachIdsUpdateHandler(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object obj) {
        List<Long> list = (List<Long>) obj;
        ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
        // A new ArrayList copy is made because the presenter's field is an ArrayList, while the
        // loaded result is only typed as a List.
        connectToCoachPresenter.connectedCoachIds = new ArrayList<>(list);
        WelriNexBus welriNexBus = connectToCoachPresenter.coachDetailsBus;
        welriNexBus.publishConnectedCoaches(connectToCoachPresenter.connectedCoachIds);
    }
}
