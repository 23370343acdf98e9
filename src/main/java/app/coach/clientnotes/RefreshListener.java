package app.coach.clientnotes;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

/**
 * Pull to refresh listener scheduling a sync of the selected client.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /** Fragment that is refreshing. */
    public final ElriTecNotesFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment Fragment that is refreshing.
     */
    public RefreshListener(ElriTecNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        SyncTaskScheduler syncWorkerManager = fragment.getPresenter().syncWorkerManager;
        // Only the selected client's sync is scheduled here; the refresh indicator is stopped
        // elsewhere, in showEmptyState.
        syncWorkerManager.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
    }
}
