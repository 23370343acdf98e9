/*
 * Maps one loaded ActivityInfo2 to a new, unsaved Activity for the builder's day, or to null when
 * there is no info. It copies the source activity's plan fields and sets the owner's user, source
 * and day. It shifts the order by the offset and decides completion and calories from whether the
 * day lies in the past.
 */
package activity.db.write;

import java.util.UUID;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import rx.functions.Func1;

public final class ActivityFromInfo<T, R> implements Func1 {
    public final ActivityDayBuilder.ActivityInfoSingles owner;
    public final int timeOffset;

    public ActivityFromInfo(ActivityDayBuilder.ActivityInfoSingles activityInfoSingles, int timeOffset) {
        this.owner = activityInfoSingles;
        this.timeOffset = timeOffset;
    }

    @Override
    public Object call(Object obj) {
        ActivityInfo2 activityInfo = (ActivityInfo2) obj;
        // A null result here is dropped later by NonNullActivityCollector.
        if (activityInfo != null) {
            Activity activity = activityInfo.activity;
            boolean inPast = this.owner.dayBuilder.day.getStartOfDay().isBefore(Timestamp.Companion.now());
            UserProfileManager userProfileManager = this.owner.dayBuilder.userDetails;
            Long remoteId = null;
            int calories = 0;
            // With sync on, a day counts as past only if it starts before today, so today itself
            // gives false and calories 0. With sync off, any day whose start has passed counts,
            // today included. The remote id is kept only with sync on.
            if (!userProfileManager.isSyncDisabled()) {
                inPast = this.owner.dayBuilder.day.getStartOfDay().isBefore(Timestamp.Companion.now().getStartOfDay());
                remoteId = activity.remoteId;
            }
            if (inPast) {
                ActivityDayBuilder activityDayBuilder = this.owner.dayBuilder;
                ActivityCalorieCalculator activityCalorieCalculator = activityDayBuilder.activityCalorieCalculator;
                calories = activityCalorieCalculator.calculateForInfoAndWeight(activityInfo, activityDayBuilder.userWeight);
            }
            // For example, a stored order of 2 with offset 10 gives 12.
            int order = activity.order + this.timeOffset;
            Timestamp activityDay = this.owner.dayBuilder.day.normalized();
            // Both ids of the new row are left null, and each call gets a fresh random UUID
            // string.
            return new Activity((Long) null, (Long) null, activity.definitionRemoteId, (int) this.owner.dayBuilder.userWeight.getStartTimeMillis(), activity.restPeriodAfterExercise, activity.steps, activity.duration, inPast, calories, activity.speed, activity.distance, this.owner.dayBuilder.userId, (Long) null, (Long) null, activity.elraLorRemoteId, this.owner.dayBuilder.sourceId, order, activityDay, activity.modified, activity.sets, activity.setType, activity.workoutNote, activity.personalNote, (String) null, null, activity.linkedToNextInOrder, UUID.randomUUID().toString(), activity.eventId, remoteId, true, false);
        }
        return null;
    }
}
