/*
 * Handles a swipe-to-refresh on the notification screen. It enqueues a notification sync through
 * the presenter's SyncTaskScheduler, subscribes with LoadNotificationsAction and
 * SyncCompleteAction as handlers, and then shows the refresh indicator, which both handlers hide
 * again. A missing presenter or view ends in an exception.
 */
package app.notification.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;

import app.core.view.ViewUtils;
import app.notification.presenter.LoadNotificationsAction;
import app.notification.presenter.NotificationCenterPresenter;
import app.notification.presenter.SyncCompleteAction;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import o1.v.c.Intrinsics;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NotificationCenterActivity activity;

    @Override
    public final void onRefresh() {
        NotificationCenterPresenter presenter = this.activity.presenter;
        if (presenter != null) {
            // Only LoadNotificationsAction reloads the list; the SyncCompleteAction path just
            // hides the indicator. The last handler slot is passed as null.
            app.common.util.CommonUtilsKt.subscribeWithHandlers(presenter.syncWorkerManager.enqueueSyncTask(FitnessSyncType.NOTIFICATION_SYNC.getType()), new LoadNotificationsAction(presenter), new SyncCompleteAction(presenter), null);
            NotificationCenterPresenter.NotificationCenterView view = presenter.view;
            if (view != null) {
                view.showRefreshing();
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }

    public NotificationRefreshListener(NotificationCenterActivity activity) {
        super();
        this.activity = activity;
    }
}
