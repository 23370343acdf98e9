/*
 * Binds a notification row to its own NotificationItemPresenter and draws the row's read or unread
 * look. The constructor takes a thumbnail loader and a deeplink handler from the view component
 * attached to the row and wires them into a fresh presenter; the click listener later reads that
 * presenter. onClick switches the row to half opacity, an empty circle and the secondary
 * background. showSelected switches it back to full opacity, a filled circle and the primary
 * background. reset clears the presenter's pending subscriptions.
 */
package app.notification.pro.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItemReset;
import app.di.component.WelriNexHeaderComponent;
import app.notification.NotificationModule;
import app.notification.item.presenter.NotificationItemPresenter;
import app.res.ViewIds;

import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder implements ListItemReset, NotificationItemPresenter.NotificationItemView {
    public ThumbnailLoader imageLoader;
    public NotificationItemPresenter presenter;

    public NotificationViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "itemView");
        // The component built for this view is cast to WelriNexHeaderComponent, so a view whose
        // component has another type fails here with ClassCastException.
        WelriNexHeaderComponent coachHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
        imageLoader = coachHeaderComponent.provideCoachImageLoader();
        NotificationItemPresenter notificationItemPresenter = new NotificationItemPresenter();
        notificationItemPresenter.deeplinkHandler = coachHeaderComponent.provideCoachInfoSource();
        notificationItemPresenter.notificationDataMapper = new NotificationModule();
        // Item and view are not set on the presenter here; they must be assigned before the row is
        // clicked, or the click listener throws.
        presenter = notificationItemPresenter;
    }

    @Override
    public void onClick() {
        // Each of the three changes here has a counterpart in showSelected, so a change to one
        // look must be mirrored in the other.
        View view = itemView;
        Intrinsics.d(view, "itemView");
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.container);
        Intrinsics.d(relativeLayout, "itemView.container");
        relativeLayout.setAlpha(0.5f);
        View view2 = itemView;
        Intrinsics.d(view2, "itemView");
        ((ImageView) view2.findViewById(ViewIds.circle)).setImageResource(R.drawable.circle_empty);
        View view3 = itemView;
        Intrinsics.d(view3, "itemView");
        view3.setBackgroundColor(ContextCompat.getColor(view3.getContext(), R.color.bg_screen_secondary));
    }

    @Override
    public void reset() {
        NotificationItemPresenter notificationItemPresenter = presenter;
        if (notificationItemPresenter != null) {
            // CompositeSubscription.clear unsubscribes every held subscription, including a write
            // started by the click listener, but leaves the composite usable for later clicks.
            notificationItemPresenter.subscriptions.clear();
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }

    public void showSelected() {
        View view = itemView;
        Intrinsics.d(view, "itemView");
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ViewIds.container);
        Intrinsics.d(relativeLayout, "itemView.container");
        relativeLayout.setAlpha(1.0f);
        View view2 = itemView;
        Intrinsics.d(view2, "itemView");
        ((ImageView) view2.findViewById(ViewIds.circle)).setImageResource(R.drawable.circle_filled);
        View view3 = itemView;
        Intrinsics.d(view3, "itemView");
        view3.setBackgroundColor(ContextCompat.getColor(view3.getContext(), R.color.bg_screen_primary));
    }
}
