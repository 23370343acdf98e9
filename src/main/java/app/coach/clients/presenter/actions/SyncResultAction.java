/*
 * Failure handler that RefreshListener attaches to the full sync. It ignores the SyncFailure it
 * receives and shows the empty state only while search is active. Unlike SyncCompleteAction, it
 * starts no reload.
 */
package app.coach.clients.presenter.actions;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncResultAction extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(SyncWorker.SyncFailure it) {
        if (presenter.view.isSearchActive()) {
            presenter.view.showEmptyState();
        }
        return Unit.INSTANCE;
    }

    public SyncResultAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
