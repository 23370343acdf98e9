/*
 * Forwards a click on a nested activity row to the holder's item click listener, passing the whole
 * linked group and the row's position in it; List.indexOf gives -1 if the row is not in the group.
 */
package app.dortenor.viewholder;

import activity.diary.day.list.ActivityListBuilder;
import app.player.model.PlayerItem;

public final class DiaryItemClickCallback implements ActivityListBuilder.ClickListener<PlayerItem> {
    public final LinkedActivityViewHolder holder;

    public DiaryItemClickCallback(LinkedActivityViewHolder linkedActivityViewHolder) {
        super();
        holder = linkedActivityViewHolder;
    }

    @Override
    public void onClick(PlayerItem diaryItem) {
        LinkedActivityViewHolder h = holder;
        h.listeners.itemClickListener.onItemClick(h.getItem(), holder.getItem().dorteNor.indexOf(diaryItem));
    }
}
