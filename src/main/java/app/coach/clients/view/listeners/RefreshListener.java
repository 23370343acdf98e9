/*
 * Swipe-to-refresh handler that queues a full fitness sync through the presenter's sync worker
 * manager. Its completion and failure are routed to the two sync actions. The presenter is looked
 * up from the fragment on every refresh, and FULL_SYNC's type value is what the manager queues.
 */
package app.coach.clients.view.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coach.clients.presenter.actions.ClientListPresenter;
import app.coach.clients.presenter.actions.SyncCompleteAction;
import app.coach.clients.presenter.actions.SyncResultAction;
import app.core.view.ViewUtils;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ElriTecListFragment fragment;

    @Override
    public final void onRefresh() {
        ClientListPresenter presenter = fragment.getPresenter();
        // A finished sync reloads through SyncCompleteAction, a failed one goes to SyncResultAction.
        app.common.util.CommonUtilsKt.subscribeWithHandlers(
                presenter.syncWorkerManager.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType()),
                new SyncCompleteAction(presenter),
                new SyncResultAction(presenter),
                null);
    }

    public RefreshListener(ElriTecListFragment fragment) {
        this.fragment = fragment;
    }
}
