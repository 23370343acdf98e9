/*
 * Holds an activity duration calculator in a public, mutable field.
 */
package app.activity.player.info;

import activity.plan.ActivityDurationCalculator;

public final class ActivityInfoHolder {
    public ActivityDurationCalculator durationCalculator;
}
