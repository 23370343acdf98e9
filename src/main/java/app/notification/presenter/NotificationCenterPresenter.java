/*
 * Loads the most recent non-deleted notifications and pushes them into a NotificationCenterView,
 * which also drives the refresh indicator and the empty state. loadNotifications builds an SQL
 * query, maps the cursor rows through the repository's mapper, and subscribes with a success
 * action that shows the list plus an ErrorLogger for failures. Each subscription is kept in the
 * shared CompositeSubscription. The view and repository must be assigned before use, since a
 * missing one ends in an exception.
 */
package app.notification.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Action1;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.core.view.ViewUtils;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.SqlBuilder;
import app.notification.NotificationModule;
import app.notification.NotificationQueryBase;
import app.notification2.Notification;
import app.sync.worker.SyncTaskScheduler;

import java.util.List;

import o1.v.c.Intrinsics;

public final class NotificationCenterPresenter extends LifecycleScopeActivity {
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public NotificationModule notificationCache;
    public NotificationQueryBase notificationRepository;
    public NotificationCenterView view;
    public SyncTaskScheduler syncWorkerManager;
    public AnalyticsTracker tracker;

    /**
     * Lets the callback classes in this package reach the view; it returns the view only when it
     * is set and otherwise ends in an exception, so callers never receive null.
     */
    public static final NotificationCenterView getView(NotificationCenterPresenter presenter) {
        NotificationCenterView view = presenter.view;
        if (view == null) {
            Intrinsics.m("view");
            throw null;
        }
        return view;
    }

    public final void loadNotifications() {
        Action1 showNotificationsAction = new Action1() {
            @Override
            public void call(Object o) {
                // The view is looked up again on each emission rather than captured when the
                // action is created.
                List list = (List) o;
                NotificationCenterView notificationView = NotificationCenterPresenter.getView(NotificationCenterPresenter.this);
                notificationView.showNotifications(list);
                // An empty result still calls showNotifications with the empty list, then
                // showEmptyState(true); any non-empty list passes false.
                NotificationCenterPresenter.getView(NotificationCenterPresenter.this).showEmptyState(list.isEmpty());
            }
        };
        NotificationQueryBase repository = this.notificationRepository;
        if (repository != null) {
            // The 50 most recent notifications that are not deleted
            SqlBuilder builder = app.common.util.CommonUtilsKt.createDefaultBuilder();
            builder.appendColumns("FROM", "notification");
            app.common.util.CommonUtilsKt.configureWithInt(builder, "WHERE", "deleted", 0);
            builder.appendColumns("ORDER BY", "timestamp DESC");
            builder.limit(50);
            rx.Single notifications = app.common.util.CommonUtilsKt.buildFromConfig(builder.build()).map(new app.database.query.CursorListMapper(repository.mapper));
            Intrinsics.d(notifications, "notificationRepository.findAllNonDeleted()");
            // Success goes to showNotificationsAction and errors to ErrorLogger; adding the
            // subscription to subscriptions keeps it with the presenter's other ones.
            Subscription subscription = ViewUtils.applySchedulers(notifications).subscribe(showNotificationsAction, new app.rx.ErrorLogger());
            this.subscriptions.add(subscription);
        } else {
            Intrinsics.m("notificationRepository");
            throw null;
        }
    }

    public interface NotificationCenterView {
        boolean isActive();

        void hideRefreshing();

        void showRefreshing();

        void showEmptyState(boolean isEmpty);

        void showNotifications(List<? extends Notification> notifications);
    }
}
