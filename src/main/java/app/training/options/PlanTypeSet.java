/*
 * Holds four injected collaborators and has no methods; each field stays null until it is
 * assigned.
 */
package app.training.options;

import app.units2.DurationFormatter;
import app.common.di.ResourceResolver;
import activity.plan.ActivityDurationCalculator;
import app.userprofile.UserProfileManager;

public final class PlanTypeSet {
    public ResourceResolver resourceResolver;
    public DurationFormatter durationFormatter;
    public UserProfileManager userProfileManager;
    public ActivityDurationCalculator activityDurationCalculator;
}
