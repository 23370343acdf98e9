/*
 * Combines a user's achievement instance with its shared definition into one read-only view,
 * copying the display fields out when it is built. The achieved flag comes from the instance
 * timestamp. isNewlyAchieved compares that timestamp with a last-visited time kept in the app
 * preferences.
 */
package achievement.model;

import app.base2.BaseApplication;
import app.units.Timestamp;
import app.achievement.model.definition.AchievementDefinition;
import app.achievement.model.instance.AchievementInstance;

public final class Achievement {

    public final AchievementInstance instance;
    public final AchievementDefinition definition;

    public final String name;

    public final int progress;

    public final String description;

    public final Timestamp timestampAchieved;

    public final boolean achieved;

    public final String hint;

    public final long achievementId;

    /**
     * @param instance the user's instance of the achievement
     * @param definition the definition of the achievement
     */
    public Achievement(
            AchievementInstance instance,
            AchievementDefinition definition
    ) {
        this.instance = instance;
        this.definition = definition;
        name = definition.name;
        progress = instance.progress;
        description = definition.description;
        timestampAchieved = instance.timestampAchieved;
        // An achievement counts as achieved only when its timestamp is above zero millis, so a row
        // stored with 0 reads as not achieved.
        achieved = timestampAchieved.getMillis() > 0;
        hint = definition.hint;
        // This is the instance id, which MarkAchievementSeen matches against the achId column.
        achievementId = instance.instanceId;
    }

    public final boolean isNewlyAchieved() {
        // If the preference is missing it defaults to 0, so every achieved timestamp is after it.
        long achievementsLastVisited = BaseApplication.appPrefs.prefs.getLong("achievements_last_visited", 0);
        Timestamp lastAchievement = Timestamp.Companion.ofMillis(achievementsLastVisited);
        // The cursor mapper fills isNew from the viewed column, so rows already marked seen are
        // excluded.
        return timestampAchieved.isAfter(lastAchievement) && !instance.isNew;
    }
}
