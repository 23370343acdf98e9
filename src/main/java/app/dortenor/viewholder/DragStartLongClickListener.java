/*
 * Handles a long press on a linked-activity row. In DEFAULT action mode it passes the whole group
 * to the remove listener and returns true to consume the press. In any other mode it returns false
 * and lets the press through.
 */
package app.dortenor.viewholder;

import android.view.View;

import app.player.model.PlayerItem;

public final class DragStartLongClickListener implements View.OnLongClickListener {
    public final LinkedActivityViewHolder holder;

    public DragStartLongClickListener(LinkedActivityViewHolder linkedActivityViewHolder) {
        super();
        holder = linkedActivityViewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean markedRemoved = false;
        if (holder.getItem().actionMode == PlayerItem.ActionMode2.DEFAULT) {
            LinkedActivityViewHolder h = holder;
            h.listeners.removeListener.onRemove(h.getItem());
            markedRemoved = true;
        }
        return markedRemoved;
    }
}
