/*
 * Binds a list of achievements to rows that show a badge and a name, and takes each row's stable
 * ID from the achievement's ID. The public list is replaced from outside. The item count, the IDs
 * and each bind all read it by position, and each bind attaches a click listener that publishes
 * the row's achievement.
 */
package achievements.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.feature.achievement.IdRes;
import app.core.feature.achievement.LayoutIds;
import achievement.model.Achievement;
import velrato.android.features.achievements.presentation.widget.AchievementBadge;
import kotlin.collections.EmptyList;

import java.util.List;

public final class AchievementsAdapter extends RecyclerView.Adapter<AchievementViewHolder> {
    /**
     * Starts as Kotlin's empty list, so getItemCount returns 0 until a list is assigned.
     */
    public List<Achievement> achievements = (List) EmptyList.INSTANCE;

    public AchievementsAdapter() {
     // With stable IDs on, getItemId must give each achievement a distinct value, here its
     // achievementId widened to long.
     this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return this.achievements.size();
    }

    @Override
    public long getItemId(final int position) {

        return (long)((Achievement)this.achievements.get(position)).achievementId;
    }

    @Override
    public void onBindViewHolder(final AchievementViewHolder holder, final int position) {
        Achievement item = achievements.get(position);
         holder.achievement = item;
       View holderView = holder.itemView;
        holderView.setOnClickListener(new AchievementClickListener(holder));
        ((AchievementBadge)holderView.findViewById(IdRes.badge)).loadAchievement(item);
        holderView = holder.itemView;
        TextView itemView = (TextView)holderView.findViewById(IdRes.ach_name);
        itemView.setText(item.name);
    }


    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_holder_achievement_item, (ViewGroup)null);
        return new AchievementViewHolder(view);
    }
}
