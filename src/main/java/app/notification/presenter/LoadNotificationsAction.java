package app.notification.presenter;

import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

/**
 * Runs after a notification sync succeeds: reloads the list, then stops the refresh indicator.
 */
public final class LoadNotificationsAction extends Lambda implements Function0<Unit> {
    public final NotificationCenterPresenter presenter;

    @Override
    public Object invoke() {
        // The reload runs asynchronously, so the indicator may stop before the new rows are shown.
        this.presenter.loadNotifications();
        NotificationCenterPresenter.NotificationCenterView view = NotificationCenterPresenter.getView(this.presenter);
        view.hideRefreshing();
        return Unit.a;
    }

    public LoadNotificationsAction(NotificationCenterPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
