/*
 * Holds one search result row: the bound ExploreItem and click listener, which
 * SearchResultDelegate assigns on each bind, and a thumbnail loader obtained once per holder from
 * the view component created for its item view.
 */
package app.explore.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.component.WelriNexHeaderComponent;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.explore.search.model.ExploreItem;
import o1.v.c.Intrinsics;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public ExploreItem item;
    public ItemClickListener listener;
    public ThumbnailLoader imageLoader;

    public interface ItemClickListener {
        void onItemClick(ExploreItem item);
    }

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        Intrinsics.e(itemView, "itemView");

        // The cast requires the factory to return a WelriNexHeaderComponent for this view;
        // otherwise construction throws ClassCastException.
        WelriNexHeaderComponent create = (WelriNexHeaderComponent)ComponentFactory.createViewComponent(itemView);
        this.imageLoader = create.provideCoachImageLoader();
    }
}
