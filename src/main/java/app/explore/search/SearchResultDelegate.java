/*
 * Creates and binds search result rows. createViewHolder inflates the row layout into a
 * SearchResultViewHolder; bindViewHolder stores the ExploreItem and listener on the holder,
 * attaches a SearchResultClickListener to the root, then fills the icon and its padding, the video
 * play overlays, the flagged badge, title, label and subtitle. Each view's image, padding or
 * visibility is written on both branches of its check, so a recycled holder does not keep state
 * from an earlier item.
 */
package app.explore.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.explore.search.model.ExploreItem;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;
import o1.v.c.Intrinsics;

public final class SearchResultDelegate implements ListItemDelegate {
    /**
     * The single listener given to every bound holder; each bind copies it onto the holder, where
     * the click listener reads it.
     */
    public SearchResultViewHolder.ItemClickListener itemListener;

    public SearchResultDelegate(SearchResultViewHolder.ItemClickListener listener) {
        Intrinsics.e(listener, "listener");

        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        View view = ViewUtils.inflate(parent, R.layout.view_holder_explore_search_result_item, false, 2);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(item, "item");

        // The casts assume the holder came from createViewHolder and the item is an ExploreItem;
        // anything else throws ClassCastException.
        SearchResultViewHolder holder = (SearchResultViewHolder)viewHolder;
        ExploreItem d = (ExploreItem)item;
        SearchResultViewHolder.ItemClickListener listener = this.itemListener;

        Intrinsics.e(d, "item");
        Intrinsics.e(listener, "listener");
        // SearchResultClickListener reads these fields from the holder at click time, so they must
        // hold the current item and listener after every bind.
        holder.item = d;
        holder.listener = listener;
        // Padding stays 0 unless the item has a non-empty image URL and is an ACTIVITY, which gets
        // content_spacing; a VIDEO with an image, for example, keeps 0.
        int padding = 0;
        View view = holder.itemView;
        Intrinsics.d(view, "itemView");
        ((ConstraintLayout)view.findViewById(ViewIds.root)).setOnClickListener(new SearchResultClickListener(holder));
        ExploreItem item2 = holder.item;
        if (item2 == null) {
            Intrinsics.m("item");
            throw null;
        }
        String imageUrl = item2.getImageUrl();

        // A non-empty URL goes through the thumbnail loader, center-cropped, with
        // ic_activity_default shown on error; an empty URL sets that default drawable directly
        // without the loader.
        if ((imageUrl.length()) > 0) {
            ExploreItem item3 = holder.item;
            if (item3 == null) {
                Intrinsics.m("item");
                throw null;
            }
            if (item3.getItemType() == ExploreItem.ItemType.ACTIVITY) {
                View view2 = holder.itemView;
                Intrinsics.d(view2, "itemView");
                Context context = view2.getContext();
                Intrinsics.d(context, "itemView.context");
                padding = context.getResources().getDimensionPixelSize(R.dimen.content_spacing);
            }

            ThumbnailLoader imageLoader = holder.imageLoader;
            // The loader is set in the holder's constructor; if it is null, binding ends in an
            // exception.
            if (imageLoader != null) {
                ImageRequestBuilder load = imageLoader.loadUrl(imageUrl);
                load.centerCrop2();
                load.error(R.drawable.ic_activity_default);
                View view3 = holder.itemView;
                Intrinsics.d(view3, "itemView");
                ImageView icon = view3.findViewById(ViewIds.icon);
                Intrinsics.d(icon, "itemView.icon");
                load.into(icon);
            } else {
                Intrinsics.m("imageLoader");
                throw null;
            }
        } else {
            View view4 = holder.itemView;
            Intrinsics.d(view4, "itemView");
            ImageView imageView = view4.findViewById(ViewIds.icon);
            View view5 = holder.itemView;
            Intrinsics.d(view5, "itemView");
            imageView.setImageDrawable(AppCompatResources.getDrawable(view5.getContext(), R.drawable.ic_activity_default));
        }

        View view6 = holder.itemView;
        Intrinsics.d(view6, "itemView");
        ImageView imageView = view6.findViewById(ViewIds.icon);
        Intrinsics.d(imageView, "itemView.icon");
        // Applied after both branches so padding left by an earlier ACTIVITY item is reset to 0
        // for every other item.
        imageView.setPadding(padding, padding, padding, padding);


        ExploreItem item4 = holder.item;
        if (item4 == null) {
            Intrinsics.m("item");
            throw null;
        }
        // Only VIDEO items show both the play overlay and the play icon; every other type hides
        // both.
        if (item4.getItemType() == ExploreItem.ItemType.VIDEO) {
            View view7 = holder.itemView;
            Intrinsics.d(view7, "itemView");
            ImageView imageView2 = view7.findViewById(ViewIds.play_icon_overlay);
            Intrinsics.d(imageView2, "itemView.play_icon_overlay");
            ViewUtils.show(imageView2);
            View view8 = holder.itemView;
            Intrinsics.d(view8, "itemView");
            ImageView imageView3 = view8.findViewById(ViewIds.play_icon);
            Intrinsics.d(imageView3, "itemView.play_icon");
            ViewUtils.show(imageView3);
        } else {
            View view9 = holder.itemView;
            Intrinsics.d(view9, "itemView");
            ImageView imageView4 = view9.findViewById(ViewIds.play_icon_overlay);
            Intrinsics.d(imageView4, "itemView.play_icon_overlay");
            ViewUtils.hide(imageView4);
            View view10 = holder.itemView;
            Intrinsics.d(view10, "itemView");
            ImageView imageView5 = view10.findViewById(ViewIds.play_icon);
            Intrinsics.d(imageView5, "itemView.play_icon");
            ViewUtils.hide(imageView5);
        }
        ExploreItem item5 = holder.item;
        if (item5 == null) {
            Intrinsics.m("item");
            throw null;
        }
        // Flagged items show the pro badge; the rest hide it.
        if (item5.isFlagged()) {
            View view11 = holder.itemView;
            Intrinsics.d(view11, "itemView");
            ImageView pro = view11.findViewById(ViewIds.pro);
            Intrinsics.d(pro, "itemView.pro");
            ViewUtils.show(pro);
        } else {
            View view12 = holder.itemView;
            Intrinsics.d(view12, "itemView");
            ImageView pro = view12.findViewById(ViewIds.pro);
            Intrinsics.d(pro, "itemView.pro");
            ViewUtils.hide(pro);
        }
        View view13 = holder.itemView;
        Intrinsics.d(view13, "itemView");
        TextView textView = view13.findViewById(ViewIds.title);
        Intrinsics.d(textView, "itemView.title");
        ExploreItem item6 = holder.item;
        if (item6 == null) {
            Intrinsics.m("item");
            throw null;
        }
        textView.setText(item6.getTitle());

        ExploreItem item7 = holder.item;
        if (item7 == null) {
            Intrinsics.m("item");
            throw null;
        }
        // The label text is set and the view shown only when the label is non-empty; an empty
        // label hides the view.
        if ((item7.getLabel().length()) > 0) {
            View view15 = holder.itemView;
            Intrinsics.d(view15, "itemView");
            BrandAwareTextView label = view15.findViewById(ViewIds.label);
            Intrinsics.d(label, "itemView.label");
            ExploreItem item8 = holder.item;
            if (item8 == null) {
                Intrinsics.m("item");
                throw null;
            }
            label.setText(item8.getLabel());
            View view17 = holder.itemView;
            Intrinsics.d(view17, "itemView");
            BrandAwareTextView label2 = view17.findViewById(ViewIds.label);
            Intrinsics.d(label2, "itemView.label");
            ViewUtils.show(label2);
        } else {
            View view19 = holder.itemView;
            Intrinsics.d(view19, "itemView");
            BrandAwareTextView label3 = view19.findViewById(ViewIds.label);
            Intrinsics.d(label3, "itemView.label");
            ViewUtils.hide(label3);
        }

        View view20 = holder.itemView;
        Intrinsics.d(view20, "itemView");
        TextView subtitle = view20.findViewById(ViewIds.subtitle);
        Intrinsics.d(subtitle, "itemView.subtitle");
        ExploreItem item9 = holder.item;
        if (item9 == null) {
            Intrinsics.m("item");
            throw null;
        }
        // The subtitle is written on every bind without an emptiness check, unlike the label.
        subtitle.setText(item9.getSubtitle());
    }
}
