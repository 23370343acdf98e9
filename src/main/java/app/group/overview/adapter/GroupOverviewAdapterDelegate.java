/*
 * Binds group list items into the cards of a RecyclerView grid. createViewHolder inflates the card
 * layout into a GroupOverviewViewHolder. bindViewHolder stores the item on the holder and attaches
 * a click listener that publishes it. It then writes the group name into the title view and fills
 * the avatar view. A non-empty avatar is loaded through the holder's thumbnail loader; otherwise
 * the placeholder drawable is set directly.
 */
package app.group.overview.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.group.overview.model.GroupListItem;
import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class GroupOverviewAdapterDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        return new GroupOverviewViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_group_overview_item, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(item, "item");
        GroupOverviewViewHolder groupOverviewViewHolder = (GroupOverviewViewHolder) viewHolder;
        GroupListItem groupListItem = (GroupListItem) item;
        Intrinsics.e(groupListItem, "item");
        // The item is stored before the listener is attached, and the listener reads holder.item
        // only when clicked, so a recycled holder publishes the item it was last bound to.
        groupOverviewViewHolder.item = groupListItem;
        groupOverviewViewHolder.itemView.setOnClickListener(new GroupOverviewClickListener(groupOverviewViewHolder));
        View view = ((GroupOverviewViewHolder) viewHolder).itemView;
        Intrinsics.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.group_title);
        Intrinsics.d(textView, "itemView.group_title");
        GroupListItem groupListItem2 = groupOverviewViewHolder.item;
        if (groupListItem2 == null) {
            Intrinsics.m("item");
            throw null;
        }
        textView.setText(groupListItem2.name);
        GroupListItem groupListItem3 = ((GroupOverviewViewHolder) viewHolder).item;
        if (groupListItem3 == null) {
            Intrinsics.m("item");
            throw null;
        } else if (!TextUtils.isEmpty(groupListItem3.avatar)) {
            ThumbnailLoader thumbnailLoader = groupOverviewViewHolder.imageLoader;
            if (thumbnailLoader != null) {
                // The request is built for ImageQuality.GROUP_CARD_485_485, with placeholder_group
                // passed along, and is then aimed at the group_avatar view.
                ImageRequestBuilder createAndSetRequest = CommonUtilsKt.createAndSetRequest(thumbnailLoader, groupListItem3.avatar, ImageQuality.GROUP_CARD_485_485, R.drawable.placeholder_group);
                View view2 = ((GroupOverviewViewHolder) viewHolder).itemView;
                Intrinsics.d(view2, "itemView");
                ImageView imageView = (ImageView) view2.findViewById(ViewIds.group_avatar);
                Intrinsics.d(imageView, "itemView.group_avatar");
                createAndSetRequest.into(imageView);
                // Returning here skips the placeholder branch and leaves the image to the loader.
                return;
            }
            Intrinsics.m("imageLoader");
            throw null;
        } else {
            // No avatar set: show the placeholder image
            View view3 = ((GroupOverviewViewHolder) viewHolder).itemView;
            ((ImageView) view3.findViewById(ViewIds.group_avatar)).setImageDrawable(AppCompatResources.getDrawable(view3.getContext(), R.drawable.placeholder_group));
        }
    }
}
