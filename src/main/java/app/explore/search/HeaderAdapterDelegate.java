/*
 * Builds and binds the section header rows of the search list from ExploreSearchItem data.
 * createViewHolder inflates the header layout and gives the holder the delegate's type-click
 * listener, and bindViewHolder stores the item on the holder, then sets the optional top action,
 * the title and the optional subtitle from it. Each optional view is explicitly shown or hidden on
 * every bind, because holders are reused across rows and would otherwise keep the visibility of
 * the row they last displayed.
 */
package app.explore.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.explore.search.model.ExploreSearchItem;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderAdapterDelegate implements ListItemDelegate {
    public final HeaderViewHolder.HeaderClickListener listener;

    public HeaderAdapterDelegate(HeaderViewHolder.HeaderClickListener headerClickListener) {
        Intrinsics.checkNotNullParameter(headerClickListener, "listener");
        this.listener = headerClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_explore_search_header_item, false, 2);
        return new HeaderViewHolder(view, this.listener);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        // Only ExploreSearchItem rows may be routed to this delegate; any other ListItem makes
        // this cast throw ClassCastException.
        ExploreSearchItem exploreSearchItem = (ExploreSearchItem) listItem;
        Intrinsics.checkNotNullParameter(exploreSearchItem, "item");
        // The steps below read the item back from the holder, so it has to be assigned before any
        // of them run.
        headerViewHolder.item = exploreSearchItem;
        // Example: an item with hasTopAction true gets a new click handler built on this holder
        // and a visible action text; with false the action text is hidden and no handler is
        // attached on this bind.
        if (exploreSearchItem.hasTopAction) {
            ((BrandAwareTextView) headerViewHolder.itemView.findViewById(ViewIds.top_action_text)).setOnClickListener(new HeaderClickListener(headerViewHolder));
            BrandAwareTextView brandAwareTextView = (BrandAwareTextView) headerViewHolder.itemView.findViewById(ViewIds.top_action_text);
            Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "itemView.top_action_text");
            ViewUtils.show(brandAwareTextView);
        } else {
            BrandAwareTextView brandAwareTextView2 = (BrandAwareTextView) headerViewHolder.itemView.findViewById(ViewIds.top_action_text);
            Intrinsics.checkNotNullExpressionValue(brandAwareTextView2, "itemView.top_action_text");
            ViewUtils.hide(brandAwareTextView2);
        }
        TextView textView = (TextView) headerViewHolder.itemView.findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.title");
        ExploreSearchItem exploreSearchItem2 = headerViewHolder.item;
        if (exploreSearchItem2 != null) {
            textView.setText(exploreSearchItem2.title);
            ExploreSearchItem exploreSearchItem3 = headerViewHolder.item;
            if (exploreSearchItem3 != null) {
                String str = exploreSearchItem3.subtitle;
                // A null or zero-length subtitle hides the subtitle view and ends the bind, so a
                // header with a null subtitle shows only its title; a subtitle made only of spaces
                // counts as present and is shown.
                if (str == null || str.length() == 0) {
                    TextView textView2 = (TextView) headerViewHolder.itemView.findViewById(ViewIds.subtitle);
                    Intrinsics.checkNotNullExpressionValue(textView2, "itemView.subtitle");
                    ViewUtils.hide(textView2);
                    return;
                }
                TextView textView3 = (TextView) headerViewHolder.itemView.findViewById(ViewIds.subtitle);
                Intrinsics.checkNotNullExpressionValue(textView3, "itemView.subtitle");
                ExploreSearchItem exploreSearchItem4 = headerViewHolder.item;
                if (exploreSearchItem4 != null) {
                    // A non-empty subtitle is written and the view is made visible again, which
                    // undoes a hide left behind by an earlier row on this holder.
                    textView3.setText(exploreSearchItem4.subtitle);
                    TextView textView4 = (TextView) headerViewHolder.itemView.findViewById(ViewIds.subtitle);
                    Intrinsics.checkNotNullExpressionValue(textView4, "itemView.subtitle");
                    ViewUtils.show(textView4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
