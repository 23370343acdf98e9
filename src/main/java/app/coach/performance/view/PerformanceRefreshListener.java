/*
 * Starts a selected-client sync when the user swipes to refresh the performance screen. The
 * spinner is not stopped here; the presenter's sync bus handlers call stopRefreshing when
 * progress, an error or a finished sync is reported.
 */
package app.coach.performance.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coach.performance.presenter.PerformancePresenter;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PerformanceFragment fragment;

    @Override
	public final void onRefresh() {
		PerformancePresenter presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

		// Only enqueues the task. The fragment's presenter must already exist, which holds once
		// onCreateView has run.
		presenter.syncWorkerManager.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
	}

    public PerformanceRefreshListener(PerformanceFragment fragment) {
        this.fragment = fragment;
    }
}
