/*
 * Adapter that registers the three explore search row delegates under keys 0, 1 and 2 (header,
 * search result and clear-recent row), each given its own listener from the constructor, and
 * exposes them through getDelegates.
 */
package app.explore.search;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import o1.v.c.Intrinsics;

public final class SearchResultDelegates extends BaseItemAdapter {
    /**
     * Filled once in the constructor; getDelegates returns this same array.
     */
    public SparseArray<ListItemDelegate> delegates = new SparseArray<>();

    public SearchResultDelegates(HeaderViewHolder.HeaderClickListener headerListener, SearchResultViewHolder.ItemClickListener itemListener, ClearRecentViewHolder.ClearRecentListener clearRecentListener) {
        super();
        Intrinsics.e(headerListener, "headerListener");
        Intrinsics.e(itemListener, "itemListener");
        Intrinsics.e(clearRecentListener, "clearRecentListener");

        setHasStableIds(false);

        delegates.put(0, new HeaderAdapterDelegate(headerListener));
        delegates.put(1, new SearchResultDelegate(itemListener));
        delegates.put(2, new ClearRecentAdapterDelegate(clearRecentListener));
    }

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        return delegates;
    }
}
