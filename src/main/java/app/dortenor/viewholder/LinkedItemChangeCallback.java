/*
 * Reports a change to one nested row as a change to the whole linked group, forwarding the group
 * item and the row's getChanged() value to the holder's change listener.
 */
package app.dortenor.viewholder;

import app.player.model.PlayerItem;
import app.activity.list.holder.ViewHolderBuilder;

public final class LinkedItemChangeCallback implements ViewHolderBuilder.ItemChangeCallback {
    public final LinkedActivityViewHolder holder;

    public LinkedItemChangeCallback(LinkedActivityViewHolder linkedActivityViewHolder) {
        super();
        holder = linkedActivityViewHolder;
    }

    @Override
    public void onChange(PlayerItem diaryItem) {
        LinkedActivityViewHolder h = holder;
        h.listeners.changeListener.onChange(h.getItem(), diaryItem.getChanged());
    }
}
