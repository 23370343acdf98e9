/*
 * Implements ListItemDelegate for sub-header rows. createViewHolder inflates the sub-header layout
 * into a SubHeaderViewHolder. bindViewHolder then writes a FixedItem's title into that row's
 * header_title TextView.
 */
package app.list.item.subheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import res.IdResources;
import res.LayoutResources;

import o1.v.c.Intrinsics;

public final class SubHeaderDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.e(viewGroup, "parent");
        View first = ViewUtils.inflate(viewGroup, LayoutResources.view_holder_sub_header, false, 2);
        return new SubHeaderViewHolder(first);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(listItem, "item");
        // Both casts assume only SubHeaderViewHolder and FixedItem instances are routed here;
        // anything else throws ClassCastException.
        SubHeaderViewHolder subHeaderViewHolder = (SubHeaderViewHolder) viewHolder;
        FixedItem fixedItem = (FixedItem) listItem;
        Intrinsics.e(fixedItem, "item");
        // The view is looked up again on every bind because the holder keeps no references; a
        // layout without header_title fails at setText.
        TextView textView = (TextView) subHeaderViewHolder.itemView.findViewById(IdResources.header_title);
        textView.setText(fixedItem.title);
    }
}
