/*
 * List adapter for video cards. onCreateViewHolder inflates a card and, in compact mode, narrows
 * it to a fraction of the parent width. onBindViewHolder stores the item on the holder, loads its
 * thumbnail, shows or hides the pro badge, fills in name and subtitle, and attaches an
 * ItemClickHandler that calls the shared listener. The diff callback is built from ItemEquality.
 */
package app.vod.overview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.view.ViewUtils;
import app.vod.R;
import app.vod.options.VodItem;

import o1.v.c.Intrinsics;

public final class VodItemAdapter extends ListAdapter<VodItem, VodItemViewHolder> {
    public final VodItemViewHolder.OnItemClickListener listener;
    public final ItemSize sizeMode;

    /**
     * Card width factor relative to the measured parent: COMPACT on a 1000 px parent gives 725 px,
     * while DEFAULT keeps the width from the layout.
     */
    public enum ItemSize {
        DEFAULT(1.0f),
        COMPACT(0.725f);
        
        public final float factor;

        ItemSize(float f) {
            this.factor = f;
        }

        public final float getFactor() {
            return this.factor;
        }
    }

    public VodItemAdapter(ItemSize itemSize, VodItemViewHolder.OnItemClickListener onItemClickListener) {
        super(ViewUtils.createItemCallback(ItemEquality.INSTANCE, null, 2));
        Intrinsics.e(itemSize, "size");
        Intrinsics.e(onItemClickListener, "listener");
        this.sizeMode = itemSize;
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VodItemViewHolder vodItemViewHolder, int i) {
        Intrinsics.e(vodItemViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.d(item, "getItem(position)");
        VodItem vodItem = (VodItem) item;
        Intrinsics.e(vodItem, "listItem");
        // The item is stored first because the later steps and the click handler read it back from
        // the holder.
        vodItemViewHolder.item = vodItem;
        ThumbnailLoader thumbnailLoader = vodItemViewHolder.imageLoader;
        // imageLoader is created in the holder's constructor; if it is missing, binding ends with
        // an exception before any view is filled.
        if (thumbnailLoader != null) {
            ImageRequestBuilder loadUrl = thumbnailLoader.loadUrl(vodItem.thumbUrl);
            // The thumbnail is center-cropped and falls back to the workout image when loading
            // fails.
            loadUrl.centerCrop2();
            loadUrl.error(R.mipmap.workout_fallback_image);
            loadUrl.into(vodItemViewHolder.image);
            VodItem vodItem2 = vodItemViewHolder.item;
            if (vodItem2 == null) {
                Intrinsics.m("item");
                throw null;
            } else if (vodItem2.isPro) {
                ViewUtils.show(vodItemViewHolder.proIcon);
            } else {
                ViewUtils.hide(vodItemViewHolder.proIcon);
            }
            TextView textView = vodItemViewHolder.nameView;
            VodItem vodItem3 = vodItemViewHolder.item;
            if (vodItem3 != null) {
                textView.setText(vodItem3.name);
                TextView textView2 = vodItemViewHolder.subtitleView;
                VodItem vodItem4 = vodItemViewHolder.item;
                if (vodItem4 != null) {
                    textView2.setText(vodItem4.subtitle);
                    // A new click handler is created on every bind, and it reads the holder's item
                    // only when tapped.
                    ViewUtils.setClickListener(vodItemViewHolder.card, new ItemClickHandler(vodItemViewHolder));
                    return;
                }
                Intrinsics.m("item");
                throw null;
            }
            Intrinsics.m("item");
            throw null;
        }
        Intrinsics.m("imageLoader");
        throw null;
    }

    @Override
    public VodItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.e(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_video_on_demand_video, false, 2);
        // Uses the parent's measured width, which is 0 if the parent has not been measured yet;
        // the float is truncated, so 333 px times 0.725 gives 241.
        if (this.sizeMode != ItemSize.DEFAULT) {
            float measuredWidth = ((float) viewGroup.getMeasuredWidth()) * this.sizeMode.getFactor();
            view.getLayoutParams().width = (int) measuredWidth;
        }
        return new VodItemViewHolder(view, this.listener);
    }
}
