/*
 * Builds and binds the list row that offers clearing recent searches. createViewHolder inflates
 * the row layout and hands the delegate's listener to a new ClearRecentViewHolder. bindViewHolder
 * then wires the row's text to a ClearRecentClickAction, which calls that same listener when the
 * text is tapped.
 */
package app.explore.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClearRecentAdapterDelegate implements ListItemDelegate {
    /**
     * The listener that every holder created from now on receives; reassigning it does not reach
     * holders that already exist, because each holder keeps its own final reference.
     */
    public ClearRecentViewHolder.ClearRecentListener listener;

    public ClearRecentAdapterDelegate(ClearRecentViewHolder.ClearRecentListener clearRecentListener) {
        Intrinsics.checkNotNullParameter(clearRecentListener, "listener");
        this.listener = clearRecentListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_explore_search_clear_recent_item, false, 2);

        return new ClearRecentViewHolder(view, this.listener);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");

        // The cast needs a holder made by createViewHolder; any other holder type throws
        // ClassCastException.
        ClearRecentViewHolder clearRecentViewHolder = (ClearRecentViewHolder) viewHolder;

        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) clearRecentViewHolder.itemView.findViewById(ViewIds.clear_recent_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "itemView.clear_recent_text");

        // The bound item is not read at all; the click action reaches the listener through the
        // holder it is built on.
        ViewUtils.setClickListener(brandAwareTextView, new ClearRecentClickAction(clearRecentViewHolder));
    }
}
