/*
 * Pull-to-refresh handler for the training details screen. Each swipe enqueues an activity sync
 * through the presenter's sync task scheduler and subscribes to its result with two handlers built
 * around the presenter.
 */
package app.diary.detail.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.core.view.ViewUtils;
import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.FitnessSyncType;
import app.diary.day.modify.DiaryDayPresenter;
import app.diary.day.modify.RefreshAction;
import app.diary.day.modify.SyncCompletedHandler;

public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TrainingDetailsActivity activity;

    public SyncRefreshListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {

        // The presenter is read from the activity on each refresh, so both handlers bind to
        // whichever presenter is current at swipe time.
        DiaryDayPresenter presenter = activity.getPresenter();
        // A finished sync reloads the day, a failed one refreshes the view; no handler for the states before.
        app.common.util.CommonUtilsKt.subscribeWithHandlers(
                presenter.syncTaskScheduler.enqueueSyncTask(FitnessSyncType.ACTIVITY_SYNC.getType()),
                new RefreshAction(presenter),
                new SyncCompletedHandler(presenter),
                null);
    }
}
