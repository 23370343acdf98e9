/*
 * Carries a user's progress, unlock flag and achieved timestamp for one achievement. isNew is the
 * only mutable field. Mappers fill it from the viewed column, or set it to false for server data.
 */
package app.achievement.model.instance;

import app.units.Timestamp;

/**
 * Achievement's instance holds the properties that belong to the current user.
 */
public final class AchievementInstance {

    public final long instanceId;
    public final int progress;
    public final boolean unlocked;
    public final Timestamp timestampAchieved;
    public boolean isNew;

    public AchievementInstance(
            long instanceId,
            int progress,
            boolean unlocked,
            Timestamp timestampAchieved,
            boolean isNew
    ) {
        this.instanceId = instanceId;
        this.progress = progress;
        this.unlocked = unlocked;
        this.timestampAchieved = timestampAchieved;
        this.isNew = isNew;
    }
}
