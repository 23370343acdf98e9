/*
 * Callback for a sync error. The Throwable is never inspected, so every failure shows the progress
 * bar and hides the search bar on the presenter's view.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(Throwable it) {
        presenter.view.showProgressBar();
        presenter.view.hideSearchBar();
        return Unit.INSTANCE;
    }

    public SyncErrorAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
