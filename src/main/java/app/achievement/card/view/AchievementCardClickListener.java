/*
 * Click handler for one achievement item view. It reads the item's bus and achievement, then emits
 * the achievement on the static achievementSubject.
 */
package app.achievement.card.view;

import achievement.model.Achievement;

import android.view.View;

import app.achievement.card.presenter.AchievementCardBus;

import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView;

public final class AchievementCardClickListener implements View.OnClickListener {
    public final AchievementCardItemView view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        AchievementCardBus bus = this.view.getBus();
        Achievement achievement = this.view.getAchievement();
        // The bus instance is only checked for null. The emission goes through the static subject,
        // so every subscriber of AchievementCardBus receives it, whichever bus the item holds.
        if (bus != null) {
            AchievementCardBus.achievementSubject.onNext(achievement);
        } else {
            throw null;
        }
    }

    public AchievementCardClickListener(AchievementCardItemView achievementCardItemView) {
        this.view = achievementCardItemView;
    }
}
