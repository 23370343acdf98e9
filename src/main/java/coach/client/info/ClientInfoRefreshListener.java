package coach.client.info;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class ClientInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClientInfoFragment fragment;

    public ClientInfoRefreshListener(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Injected in onCreate; a missing scheduler throws rather than skipping the sync.
        SyncTaskScheduler syncWorkerManager = this.fragment.syncWorkerManager;
        if (syncWorkerManager == null) {
            Intrinsics.m("syncWorkerManager");
            throw null;
        }

        // The trailing 2 is passed through as given; null is the second optional argument.
        SyncTaskScheduler.enqueueSyncTask(syncWorkerManager, SyncType.COACH_SELECTED_CLIENT_SYNC.getType(), null, 2);
    }
}
