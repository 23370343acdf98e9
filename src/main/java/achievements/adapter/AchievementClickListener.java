/*
 * Publishes the clicked row's achievement to the static definitions stream in AchievementCache
 * whenever the row's view is clicked.
 */
package achievements.adapter;

import android.view.View;

import achievement.model.Achievement;
import achievements.store.AchievementCache;

 public final class AchievementClickListener implements View.OnClickListener {
        public final AchievementViewHolder holder;

        @Override
        public final void onClick(final View it) {
            // The achievement is read at click time, so a rebound row sends the achievement it
            // currently shows.
            Achievement achievement = holder.achievement;

            AchievementCache.definitions.onNext(achievement);
        }

        public AchievementClickListener(AchievementViewHolder holder) {
            this.holder = holder;
        }
    }
