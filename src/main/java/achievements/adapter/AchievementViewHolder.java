/*
 * Keeps one row's view and the achievement last bound to it, which the adapter sets on each bind
 * and the click listener reads.
 */
package achievements.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import component.holder.AchievementsComponentFactory;
import achievement.model.Achievement;
import achievements.store.AchievementCache;

public final class AchievementViewHolder extends RecyclerView.ViewHolder {
    public Achievement achievement;
    public AchievementCache achievementBus;

    public AchievementViewHolder(View itemView) {
        super(itemView);
        // Sets up the view component for this item's view
        AchievementsComponentFactory.createViewComponent(this.itemView);
        // Each holder gets a new cache of its own, but the click path uses the class's static
        // stream instead of this field.
        achievementBus = new AchievementCache();
    }
}
