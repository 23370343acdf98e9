/*
 * Holds the views of one video card and the item last bound to it. The constructor looks up the
 * image, pro badge, name, subtitle and card views, and builds a per-holder dependency graph to
 * create the ThumbnailLoader that VodItemAdapter uses while binding. The adapter writes item on
 * each bind, and ItemClickHandler reads it when the card is tapped.
 */
package app.vod.overview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ThumbnailLoader;
import app.core.view.ViewUtils;
import app.di.module.EmptyModule;
import app.di.module.ViewContextModule;
import app.server.config.ServerUrls;
import app.vod.R;
import app.vod.di.VodSubcomponent;
import app.vod.options.VodItem;

import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

public final class VodItemViewHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final ImageView image;
    /**
     * Assigned only in the constructor here; binding throws if it is null.
     */
    public ThumbnailLoader imageLoader;
    /**
     * Null until the first bind; readers treat null as an error rather than skipping it.
     */
    public VodItem item;
    public final OnItemClickListener listener;
    public final TextView nameView;
    public final View proIcon;
    public final TextView subtitleView;

    /**
     * Receives the bound item when its card is tapped; VodItemClickRelay implements it for the
     * overview screen.
     */
    public interface OnItemClickListener {
        void onItemClick(VodItem vodItem);
    }

    public VodItemViewHolder(View view, OnItemClickListener onItemClickListener) {
        super(view);
        Intrinsics.e(view, "view");
        Intrinsics.e(onItemClickListener, "listener");
        this.listener = onItemClickListener;
        // The ids are looked up in the layout inflated by VodItemAdapter, so that layout must
        // define all five of them.
        View findViewById = this.itemView.findViewById(R.id.image);
        Intrinsics.d(findViewById, "itemView.findViewById(R.id.image)");
        this.image = (ImageView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.pro_icon);
        Intrinsics.d(findViewById2, "itemView.findViewById(R.id.pro_icon)");
        this.proIcon = findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.name);
        Intrinsics.d(findViewById3, "itemView.findViewById(R.id.name)");
        this.nameView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.subtitle);
        Intrinsics.d(findViewById4, "itemView.findViewById(R.id.subtitle)");
        this.subtitleView = (TextView) findViewById4;
        View findViewById5 = this.itemView.findViewById(R.id.card);
        Intrinsics.d(findViewById5, "itemView.findViewById(R.id.card)");
        this.card = findViewById5;
        // A new VodSubcomponent is built for each holder, wrapping this card's view in a
        // ViewContextModule and taking the application graph from ViewUtils; only its appComponent
        // is used below.
        VodSubcomponent vodSubcomponent = new VodSubcomponent(new ViewContextModule(view), new EmptyModule(), ViewUtils.getAppGraph(), null);
        Context context = vodSubcomponent.appComponent.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // The loader is built from the component's context and gets the ServerUrls returned by
        // getShareHelper as its platformUrl before it is stored on the holder.
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(context);
        ServerUrls serverUrls = vodSubcomponent.appComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        thumbnailLoader.platformUrl = serverUrls;
        this.imageLoader = thumbnailLoader;
    }
}
