/*
 * Long-click callback for nested rows that ignores which row was pressed and asks the holder's
 * remove listener to remove the whole linked group.
 */
package app.dortenor.viewholder;

import app.player.model.PlayerItem;
import app.activity.list.holder.ViewHolderBuilder;

public final class LinkedItemRemoveCallback implements ViewHolderBuilder.LongClickCallback {

    public final LinkedActivityViewHolder holder;

    public LinkedItemRemoveCallback(LinkedActivityViewHolder linkedActivityViewHolder) {
        super();
        this.holder = linkedActivityViewHolder;
    }

    @Override
    public void onItemLongClicked(PlayerItem diaryItem) {
        LinkedActivityViewHolder h = holder;
        h.listeners.removeListener.onRemove(h.getItem());
    }
}
