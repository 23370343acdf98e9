/*
 * Callback that passes a loaded club list straight to the clients view for display. The view and
 * the list must both be non-null when it runs; if either is missing it throws before showClients
 * is called.
 */
package app.coach.clients.presenter;

import java.util.List;

import app.club.cache.ClubEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientsLoadedHandler extends Lambda<Unit> implements Function1<List<? extends ClubEntity>, Unit> {

    public ClientsLoadedHandler(CoachClientsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final Unit invoke(List<? extends ClubEntity> clubs) {
        CoachClientsPresenter.CoachClientsView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        Intrinsics.checkExpressionValueIsNotNull(clubs, "it");
        // The cast only narrows the wildcard type, so the same list object goes to the view.
        view.showClients((List<ClubEntity>) clubs);
        return Unit.INSTANCE;
    }

    public final CoachClientsPresenter presenter;
}
