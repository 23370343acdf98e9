/*
 * Shows UserSearchItem rows in a RecyclerView. onCreateViewHolder inflates one row layout into a
 * UserSearchViewHolder. onBindViewHolder then sets the holder's item, a click listener, the
 * avatar, the name and the online dot. The items list starts empty and is replaced or filled from
 * outside, and getItemCount reads it directly.
 */
package app.user.search.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.res.ViewIds;
import app.user.search.model.UserSearchItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class UserSearchAdapter extends RecyclerView.Adapter {

    public List<UserSearchItem> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserSearchItem item;
        UserSearchViewHolder viewHolder = (UserSearchViewHolder) holder;

        item = this.items.get(position);
        // The item is stored before the listener is created, so a click reads the row's current
        // item. A new listener replaces the old one on every bind.
        viewHolder.item = item;
        View itemView = viewHolder.itemView;
        ((RelativeLayout) itemView.findViewById(ViewIds.root)).setOnClickListener(new UserItemClickListener(viewHolder));

        UserSearchItem boundItem = viewHolder.item;
        if (boundItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String imageId = boundItem.imageId;
        // A null or empty imageId clears the image, so a recycled row does not keep the previous
        // user's avatar.
        if (!TextUtils.isEmpty(imageId)) {
            ThumbnailLoader imageLoader = viewHolder.imageLoader;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            }
            // The thumbnail is loaded at SEARCH_GROUPS_ITEM_120_120 quality and center-cropped
            // into the rounded image view.
            ImageRequestBuilder request = imageLoader.loadThumbnail(imageId, ImageQuality.SEARCH_GROUPS_ITEM_120_120);
            request.centerCrop2();
            RoundedImageView image = (RoundedImageView) itemView.findViewById(ViewIds.image);
            request.into(image);
        } else {
            AppCompatImageView image = (RoundedImageView) itemView.findViewById(ViewIds.image);
            image.setImageDrawable(null);
        }
        TextView username = (TextView) itemView.findViewById(ViewIds.username);
        username.setText(boundItem.userName);
        View onlineCircle = itemView.findViewById(ViewIds.online_circle);
        // GONE hides the dot and gives up its space for offline users. Setting the visibility on
        // every bind undoes a recycled row's previous state.
        onlineCircle.setVisibility(boundItem.online ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_user_search_item, parent, false);
        return new UserSearchViewHolder(view);
    }

    public UserSearchAdapter() {
        items = new ArrayList<>();
    }
}
