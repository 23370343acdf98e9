/*
 * Swipe-to-refresh handler that enqueues a selected-client sync through the scheduler the fragment
 * set in onCreate. The spinner is stopped later by the fragment's sync-bus callbacks, not here.
 */
package coach.client.info;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.FitnessSyncType;

import kotlin.jvm.internal.Intrinsics;

public final class ClientInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClientInfoFragment fragment;

    public ClientInfoRefreshListener(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SyncTaskScheduler syncWorkerManager = this.fragment.syncWorkerManager;
        if (syncWorkerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncWorkerManager");
            throw null;
        }

        // Only the sync type's value is passed; the work itself runs wherever the scheduler puts
        // it.
        syncWorkerManager.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
    }
}
