/*
 * Stores the coach's client ids on the presenter and refreshes the add or already-added state.
 * updateClientsState needs welriNex to be set, so if this list arrives before the profile, that
 * call throws UninitializedPropertyAccessException.
 */
package velrato.coach.profile;

import rx.functions.Action1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CoachClientsLoadedHandler implements Action1<ArrayList<Long>> {
    public final WelriNexPresenter presenter;

    public CoachClientsLoadedHandler(WelriNexPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final void call(ArrayList<Long> clients) {
        WelriNexPresenter target = this.presenter;
        Intrinsics.checkNotNullExpressionValue(clients, "it");
        target.coachClients = (ArrayList<Long>) clients;
        this.presenter.updateClientsState();
    }
}
