package app.diary.detail.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.core.view.ViewUtils;
import app.sync.worker.SyncTaskScheduler;
import app.sync.flow.FitnessSyncType;
import app.diary.day.modify.DiaryDayPresenter;
import app.diary.day.modify.RefreshAction;
import app.diary.day.modify.SyncCompletedHandler;

/**
 * Pull-to-refresh starts an activity sync and routes the result and completion to the presenter.
 */
public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TrainingDetailsActivity activity;

    public SyncRefreshListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {

        DiaryDayPresenter presenter = activity.getPresenter();
        // The trailing 4 and the 2 in createSyncTaskInfo are passed as given; null leaves the
        // error handler slot empty.
        ViewUtils.subscribeWithHandlers(
                presenter.syncWorkerManager.enqueueSyncTask(FitnessSyncType.ACTIVITY_SYNC.getType()),
                new RefreshAction(presenter),
                new SyncCompletedHandler(presenter),
                null,
                4);
    }
}
