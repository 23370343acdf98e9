/*
 * RecyclerView adapter that renders each notification as a row with a thumbnail, HTML-formatted
 * text and a relative time, and points the row's NotificationItemPresenter at the bound item. The
 * list starts empty and is read by position in every callback. Item ids come from notification
 * timestamps, with stable ids enabled. onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it, so all per-item state is set again at each bind.
 */
package app.notification.view;

import android.os.Build;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.notification.item.presenter.NotificationItemPresenter;
import app.notification.pro.item.NotificationClickListener;
import app.notification.pro.item.NotificationViewHolder;
import app.notification2.Notification;
import app.res.ViewIds;

import java.util.List;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    /**
     * Starts as the empty list, so getItemCount returns 0 until a new list is assigned.
     */
    public List<? extends Notification> notifications;

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids require that no two notifications in the list share the same timestamp in
        // milliseconds.
        return ((Notification) this.notifications.get(position)).timestamp.getMillis();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Intrinsics.e(holder, "holder");
        Notification notification = this.notifications.get(position);
        // A new click listener is set on each bind and replaces the previous item's listener on a
        // recycled row.
        holder.itemView.setOnClickListener(new NotificationClickListener(holder));

        ImageRequestBuilder request = holder.imageLoader.loadThumbnail(notification.notificationImage, ImageQuality.NOTIFICATION_THUMB_140_140);
        request.centerCrop2();
        RoundedImageView imageView = (RoundedImageView) holder.itemView.findViewById(ViewIds.notification_image);
        request.into(imageView);

        // The flags overload of Html.fromHtml exists only from API 24; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            TextView textView = (TextView) holder.itemView.findViewById(ViewIds.notification_text);
            textView.setText(Html.fromHtml(notification.notificationText, 24));
        } else {
            TextView textView = (TextView) holder.itemView.findViewById(ViewIds.notification_text);
            textView.setText(Html.fromHtml(notification.notificationText));
        }

        TextView timeView = (TextView) holder.itemView.findViewById(ViewIds.notification_time);
        // The relative time is computed against the clock at bind time.
        long currentTimeMillis = System.currentTimeMillis();
        timeView.setText(DateUtils.getRelativeTimeSpanString(notification.timestamp.getMillis(), currentTimeMillis, 0L, 524288).toString());

        NotificationItemPresenter itemPresenter = holder.presenter;
        // Repoints the holder's presenter at this row and item; a recycled holder would otherwise
        // keep the previous notification.
        itemPresenter.view = holder;
        itemPresenter.item = notification;
        if (notification.viewed) {
            holder.onClick();
        } else {
            holder.showSelected();
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_notification_item, parent, false);
        Intrinsics.d(view, "LayoutInflater.from(pare…youtResId, parent, false)");
        return new NotificationViewHolder(view);
    }

    public NotificationAdapter() {
        super();
        this.notifications = EmptyList.INSTANCE;
        this.setHasStableIds(true);
    }
}
