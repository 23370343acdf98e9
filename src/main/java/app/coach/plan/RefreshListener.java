/*
 * Handles pull-to-refresh on the plan screen by queuing a coach selected-client sync through the
 * presenter's sync scheduler, fetched fresh from the fragment on each refresh. In this code the
 * spinner it starts is stopped by the fragment's refreshData.
 */
package app.coach.plan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CoachPlanFragment fragment;

    public RefreshListener(CoachPlanFragment coachPlanFragment) {
        this.fragment = coachPlanFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SyncTaskScheduler syncTaskScheduler = this.fragment.getPresenter().syncWorkerManager;
        if (syncTaskScheduler != null) {
            // The sync is only enqueued here; its result reaches the screen through other paths. A
            // scheduler that is still null throws an uninitialized-property exception.
            syncTaskScheduler.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("syncWorkerManager");
            throw null;
        }
    }
}
