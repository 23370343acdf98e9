/*
 * Handles a tap on a notification row. The first tap on an unclicked item dims the row through the
 * presenter's view, flags the item as clicked and viewed, and writes it in the background. Every
 * tap, first or not, then opens the item's deeplink through the presenter's handler. All state
 * comes from the holder's presenter, whose item, view and deeplinkHandler must be set before a
 * click, or the method ends in an exception.
 */
package app.notification.pro.item;

import android.net.Uri;
import android.view.View;

import app.core.view.ViewUtils;
import app.deeplink.DeepLinkHandler;
import app.notification.item.presenter.NotificationItemPresenter;
import app.notification.store.NotificationWriter;
import app.notification2.Notification;

import rx.Single;
import rx.subscriptions.CompositeSubscription;

import java.util.Collections;
import java.util.List;

import o1.v.c.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Source of the presenter; it is read on each click, so the next tap picks up a presenter
     * replaced on the holder.
     */
    public final NotificationViewHolder holder;

    public NotificationClickListener(NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NotificationItemPresenter presenter = holder.presenter;
        if (presenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        Notification item = presenter.item;
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        // Items already clicked skip the restyle and the write, so repeat taps only navigate.
        if (!item.clicked) {
            NotificationItemPresenter.NotificationItemView notificationItemView = presenter.view;
            if (notificationItemView == null) {
                Intrinsics.m("view");
                throw null;
            }
            notificationItemView.onClick();
            CompositeSubscription subscriptions = presenter.subscriptions;
            if (presenter.notificationDataMapper == null) {
                Intrinsics.m("notificationDataMapper");
                throw null;
            }
            Notification item2 = presenter.item;
            if (item2 == null) {
                Intrinsics.m("item");
                throw null;
            }
            List<Notification> list = Collections.singletonList(item2);
            // Marks the item as clicked and viewed before it is written.
            for (Notification listItem : list) {
                listItem.clicked = true;
                listItem.viewed = true;
            }
            Single<Integer> checkedValue = new NotificationWriter(list).asSingle();
            Intrinsics.d(checkedValue, "notificationDataMapper.markClicked(item)");
            // Kept in the presenter's subscriptions so that the holder's reset can clear the
            // pending write.
            subscriptions.add(ViewUtils.subscribeInBackground(checkedValue));
        }
        Notification notification = presenter.item;
        if (notification == null) {
            Intrinsics.m("item");
            throw null;
        }
        // Parsed fresh from the item on each click. The handler is checked only after parsing, so
        // a missing handler still fails after the write has started.
        Uri parse = Uri.parse(notification.deeplink);
        DeepLinkHandler deepLinkHandler = presenter.deeplinkHandler;
        if (deepLinkHandler != null) {
            deepLinkHandler.handleDeepLink(parse);
        } else {
            Intrinsics.m("deeplinkHandler");
            throw null;
        }
    }
}
