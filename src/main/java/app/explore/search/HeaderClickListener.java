/*
 * Forwards a click on a search header row to the holder's listener with the bound item's type,
 * reading the holder's fields at click time, so it reports whichever item was bound last.
 */
package app.explore.search;

import android.view.View;

import app.explore.search.model.ExploreSearchItem;
import o1.v.c.Intrinsics;

public final class HeaderClickListener implements View.OnClickListener {

    public final HeaderViewHolder viewHolder;

    public HeaderClickListener(HeaderViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        HeaderViewHolder holder = viewHolder;
        HeaderViewHolder.HeaderClickListener headerClickListener = holder.listener;
        ExploreSearchItem item = holder.item;
        // A holder with no item ends the click in an exception instead of a callback.
        if (item == null) {
            Intrinsics.m("item");
            throw null;
        }
        headerClickListener.onTypeClick(item.type);
    }
}
