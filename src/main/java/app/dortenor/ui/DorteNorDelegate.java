package app.dortenor.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import app.dortenor.viewholder.DorteNorViewHolder;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Delegate for a group of linked activities (view type 2) shown read-only: the group's rows in one
 * DorteNorViewHolder, without a checkbox; a tapped row goes to the listener with its index in the group.
 */
public final class DorteNorDelegate<T extends CheckableListItem> implements ListItemDelegate {
    public final DorteNorViewHolder.ItemClickListener<T, DorteNorItem<T>> itemClickedListener;

    public DorteNorDelegate(DorteNorViewHolder.ItemClickListener<T, DorteNorItem<T>> onItemClickedListener) {
        itemClickedListener = onItemClickedListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_linked_activities_item, false, 2);
        return new DorteNorViewHolder<T, DorteNorItem<T>>(view, itemClickedListener, null);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        ((DorteNorViewHolder<T, DorteNorItem<T>>) viewHolder).bind((DorteNorItem<T>) item);
    }
}
