/*
 * Kotlin no-argument callback that reloads the notification list through the presenter and then
 * hides the refresh indicator; NotificationRefreshListener passes it when enqueuing a notification
 * sync.
 */
package app.notification.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadNotificationsAction extends Lambda<Unit> implements Function0<Unit> {
    public final NotificationCenterPresenter presenter;

    @Override
    public Unit invoke() {
        this.presenter.loadNotifications();
        NotificationCenterPresenter.NotificationCenterView view = NotificationCenterPresenter.getView(this.presenter);
        view.hideRefreshing();
        return Unit.INSTANCE;
    }

    public LoadNotificationsAction(NotificationCenterPresenter presenter) {
        // The 0 given to Lambda is the function's arity, matching Function0.
        super(0);
        this.presenter = presenter;
    }
}
