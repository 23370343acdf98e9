package activity.calories;

import activity.definition.ActivityDefinition;
import activity.plan.Activity;
import activity.plan.HealthSource;
import activity.weight.ExerciseUnit;

import java.io.Serializable;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Combines an <code>activity.plan.Activity</code> with its definition.
 */
public final class ActivityInfo2 implements Serializable {

    public final Activity activity;
    @NotNull
    public final ActivityDefinition definition;

    /**
     * The timeout is in milliseconds and defaults to 4000.
     */
    public int timeoutMillis = 4000;

    /** The activity's loaded data, which ActivityInfoCallback copies onto the playlist's current item. */
    public Object data;

    public ActivityInfo2(Activity activity, @NotNull ActivityDefinition definition) {
        Intrinsics.e(definition, "definition");
        this.activity = activity;
        this.definition = definition;
    }

    /**
     * @param num index of a set of the activity
     * @return the minutes of that set if the activity has it, else the definition's rest after that set, else 30
     */
    public final int durationOrDefault(Integer num) {
        Activity activity = this.activity;
        Intrinsics.c(activity);
        Intrinsics.c(num);
        int intValue = num;
        // An index inside the set list returns that set's minutes. Outside the list, a rest value
        // from the definition is used if there is one, otherwise 30.
        if (intValue >= 0 && intValue < activity.sets.size()) {
            Activity publicActivity = this.activity;
            Intrinsics.c(publicActivity);
            return publicActivity.sets.get(num.intValue()).minutes;
        }
        int i = 30;
        if (definition.hasRestAfterSet(num.intValue())) {
            i = definition.getRestAfterSet(num.intValue());
        }
        return i;
    }

    /** True when the activity is done. */
    public final boolean isCompleted() {
        return activity != null && activity.isDone;
    }

    public final boolean isHeartRateActivity() {
        Activity activity = this.activity;
        Intrinsics.c(activity);
        if (!activity.hasExternalOrigin) {
            return false;
        }
        HealthSource externalOrigin = activity.externalOrigin;
        // A heart-rate activity needs an external origin of NEO_HEALTH_PULSE or NEO_HEALTH_GO and
        // the external id "heart_rate".
        if (!(HealthSource.NEO_HEALTH_PULSE == externalOrigin || HealthSource.NEO_HEALTH_GO == externalOrigin)) {
            return false;
        }
        Activity activity2 = this.activity;
        Intrinsics.c(activity2);
        return Intrinsics.a("heart_rate", activity2.externalActivityId);
    }

    /**
     * @return true if the definition is a strength exercise, the activity's set type is REPS
     * and the definition has a missing video file
     */
    public final boolean isRepsBased() {
        return definition.isStrength() && activity != null && activity.setType == ExerciseUnit.REPS && definition.hasMissingVideoFile();
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // Only the activities' local ids are compared. Any cast failure or null gives false.
            ActivityInfo2 activityInfo2 = (ActivityInfo2) obj;
            Intrinsics.c(activityInfo2);
            Activity activity = activityInfo2.activity;
            Intrinsics.c(activity);
            Long l = activity.localId;
            Activity activity2 = this.activity;
            Intrinsics.c(activity2);
            return Intrinsics.a(l, activity2.localId);
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // hashCode uses the activity's local id, the same value that equals compares.
        if (activity == null) {
            return 0;
        }
        Long l = activity.localId;
        return l == null ? 0 : l.hashCode();
    }
}
