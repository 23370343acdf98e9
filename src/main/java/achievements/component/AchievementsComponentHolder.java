/*
 * A single public, mutable slot for an AchievementRepository, null until assigned.
 */
package achievements.component;

import component.holder.AchievementRepository;

public final class AchievementsComponentHolder {
    public AchievementRepository component;
}
