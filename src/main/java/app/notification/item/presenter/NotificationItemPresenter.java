/*
 * Holds the collaborators for one notification row; NotificationAdapter reassigns view and item on
 * every bind because RecyclerView reuses holders, and subscriptions gathers this row's Rx
 * subscriptions.
 */
package app.notification.item.presenter;

import rx.subscriptions.CompositeSubscription;

import app.deeplink.DeepLinkHandler;
import app.notification.NotificationModule;
import app.notification2.Notification;

public final class NotificationItemPresenter {

    public DeepLinkHandler deeplinkHandler;
    public NotificationItemView view;
    public Notification item;
    public NotificationModule notificationDataMapper;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface NotificationItemView {
        void onClick();
    }
}
