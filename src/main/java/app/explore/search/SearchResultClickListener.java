/*
 * Forwards a click on a search result row to the holder's listener with the item bound at click
 * time.
 */
package app.explore.search;

import android.view.View;

import app.explore.search.model.ExploreItem;
import o1.v.c.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultViewHolder viewHolder;

    public SearchResultClickListener(SearchResultViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        SearchResultViewHolder.ItemClickListener itemClickListener = viewHolder.listener;
        // A holder without a listener ignores the click; one with a listener but no item ends in
        // an exception.
        if (itemClickListener != null) {
            ExploreItem item = viewHolder.item;
            if (item == null) {
                Intrinsics.m("item");
                throw null;
            }
            itemClickListener.onItemClick(item);
        }
    }
}
