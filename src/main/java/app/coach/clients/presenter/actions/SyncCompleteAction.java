/*
 * Runs when a full sync queued by RefreshListener completes. While the view's search is active, it
 * shows the empty state, reloads the data and refreshes the search clear control. Otherwise it
 * changes nothing.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncCompleteAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke() {
        if (presenter.view.isSearchActive()) {
            presenter.view.showEmptyState();
            presenter.loadData();
            presenter.updateSearchClear();
        }
        return Unit.INSTANCE;
    }

    public SyncCompleteAction(ClientListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
