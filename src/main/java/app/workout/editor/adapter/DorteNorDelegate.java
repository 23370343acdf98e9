package app.workout.editor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.dortenor.viewholder.CheckableItemHolder;
import app.dortenor.viewholder.DorteNorViewHolder;
import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.SelectableDorteNor;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Delegate that creates and binds the view holders for linked activity items.
 */
public final class DorteNorDelegate implements ListItemDelegate {
    public final DorteNorViewHolder.ItemClickListener<LinkedActivityItem, SelectableDorteNor> itemClickedListener;
    public final CheckableItemHolder.CheckedChangeListener<LinkedActivityItem, SelectableDorteNor> checkBoxChangedListener;

    /**
     * The wildcard listener is narrowed by an unchecked cast. Because of erasure, a listener with
     * mismatched item types fails only when it is invoked, not here.
     */
    public DorteNorDelegate(DorteNorViewHolder.ItemClickListener<LinkedActivityItem, SelectableDorteNor> onItemClickedListener,
                                    CheckableItemHolder.CheckedChangeListener<? extends LinkedActivityItem, ? super SelectableDorteNor> onCheckBoxChangedListener) {
        itemClickedListener = onItemClickedListener;
        // Unchecked cast to the exact item types used by the view holders
        checkBoxChangedListener = (CheckableItemHolder.CheckedChangeListener<LinkedActivityItem, SelectableDorteNor>) onCheckBoxChangedListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_linked_activities_item, false, 2);
        // Each view holder gets its own CheckableItemHolder on the same view, and all of them
        // share this delegate's listeners.
        return new LinkedActivityViewHolder(view, itemClickedListener, new CheckableItemHolder<>(view, checkBoxChangedListener));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem item) {
        // Only SelectableDorteNor items may be routed to this delegate. Any other ListItem
        // type throws ClassCastException.
        LinkedActivityViewHolder holder = (LinkedActivityViewHolder) viewHolder;
        holder.bind((SelectableDorteNor) item);
    }
}
