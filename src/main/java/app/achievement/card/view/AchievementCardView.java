/*
 * Display operations for an achievement card: hiding it, listing achievements, setting its title
 * and showing one.
 */
package app.achievement.card.view;

import achievement.model.Achievement;

import java.util.List;

public interface AchievementCardView {
    void hide();

    void setAchievements(List<Achievement> list);

    void setCardTitle(String str);

    void showAchievement(Achievement achievement);
}
