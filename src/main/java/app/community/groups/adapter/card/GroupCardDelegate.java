/*
 * Builds and fills the square group cards of the joined-groups list. createViewHolder inflates the
 * card layout, sizes it from the parent's width and makes a GroupCardViewHolder, which takes its
 * image loader and navigator from the view's component once. bindViewHolder stores the GroupItem
 * on the holder and attaches an OpenGroupClickListener that opens that group's detail page. It
 * then loads the avatar or the placeholder and sets the group name as the title.
 */
package app.community.groups.adapter.card;

import app.deeplink.Navigator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.common.util.CommonUtilsKt;
import app.community.groups.adapter.joined.GroupItem;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class GroupCardDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_group_card_item, false, 2);
        // Square card, sized to a share of the list's width
        int cardSize = (int) ((float) parent.getMeasuredWidth() * 0.425F);
        view.getLayoutParams().width = cardSize;
        view.getLayoutParams().height = cardSize;
        return new GroupCardViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        GroupCardViewHolder viewHolder = (GroupCardViewHolder) holder;
        GroupItem groupItem = (GroupItem) item;
        Intrinsics.checkNotNullParameter(groupItem, "item");
        // The item is stored before the listener is attached. The listener reads it at click time,
        // so a recycled holder opens the group it was bound to last.
        viewHolder.item = groupItem;
        viewHolder.itemView.setOnClickListener(new OpenGroupClickListener(viewHolder));

        GroupItem boundItem = viewHolder.item;
        // This guard cannot fire here because item was set just above; otherwise it would throw
        // UninitializedPropertyAccessException.
        if (boundItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        String imageUrl = boundItem.avatarUrl;
        // isEmpty is true for null and for an empty string. GroupItem turns a missing avatar into
        // an empty string, so such groups skip the image request and get the placeholder directly.
        if (!TextUtils.isEmpty(imageUrl)) {
            ThumbnailLoader imageLoader = viewHolder.imageLoader;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            }

            // The request asks for the GROUP_CARD_485_485 size and is given placeholder_group, the
            // same drawable the else branch sets.
            ImageRequestBuilder request = CommonUtilsKt.createAndSetRequest(imageLoader, imageUrl, ImageQuality.GROUP_CARD_485_485, R.drawable.placeholder_group);
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.image");
            request.into(imageView);
        } else {
            View itemView = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Drawable placeholder = ContextCompat.getDrawable(itemView.getContext(), R.drawable.placeholder_group);

            View imageParent = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(imageParent, "itemView");
            ((ImageView) imageParent.findViewById(ViewIds.image)).setImageDrawable(placeholder);
        }

        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView title = (TextView) itemView.findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.title");
        GroupItem titleItem = viewHolder.item;
        if (titleItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        title.setText(titleItem.name);
    }

    public final class GroupCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on every bind; OpenGroupClickListener reads it when the card is clicked.
         */
        public GroupItem item;
        public ThumbnailLoader imageLoader;
        public Navigator navigator;

        public GroupCardViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Image loader and navigator come from the view's component, which must be a
            // WelriNexHeaderComponent or the cast throws.
            WelriNexHeaderComponent component = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(itemView);
            // Both are fetched once per holder and kept across rebinds.
            this.imageLoader = component.provideCoachImageLoader();
            this.navigator = component.provideCoachDetailsPresenter();
        }
    }
}
