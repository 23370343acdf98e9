package activity.calories;

import activity.db.ActivityRepository;
import activity.plan.Activity;

import app.core.view.ViewUtils;

import rx.Single;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Calculates calories of an activity and persists the result.
 */
public final class ActivityCalorieUseCase {

    public ActivityRepository activityDataMapper;
    public ActivityCalorieCalculator activityCalorieCalculator;

    /**
     * Calculates calories and stores them with a [activity.plan.Activity].
     *
     * @param activityInfo the [ActivityInfo2] for calculating calories
     * @return single of the result of updating the activity
     */
    @NotNull
    public final Single<Integer> calculateCalories(@NotNull ActivityInfo2 activityInfo) {
        Intrinsics.e(activityInfo, "activityInfo");

        ActivityCalorieCalculator activityCalorieCalculator = this.activityCalorieCalculator;
        if (activityCalorieCalculator != null) {
            // Mask 2 means the user's active weight is used.
            int calories = ActivityCalorieCalculator.calculateForActivity(activityCalorieCalculator, activityInfo, null, 2);
            Activity activity = activityInfo.activity;
            Intrinsics.c(activity);
            // The calories are written into the activity and it is marked modified and done before
            // it is saved, so the update carries those changes.
            activity.kcal = calories;
            activity.markModified();
            activity.markDone();
            return mapCalories(activityInfo);
        }
        Intrinsics.m("activityCalorieCalculator");
        throw null;
    }

    /**
     * Updates the activity of the given info in the mapper.
     *
     * @param activityInfo the [ActivityInfo2] to persist
     * @return single of the result of updating the activity
     */
    public final Single<Integer> mapCalories(ActivityInfo2 activityInfo) {
        ActivityRepository mapper = activityDataMapper;
        if (mapper != null) {
            Activity activity = activityInfo.activity;
            Intrinsics.c(activity);
            // The update result is wrapped as a Single, and nothing is written until it is
            // subscribed.
            return mapper.updateActivity(activity);
        }
        Intrinsics.m("activityDataMapper");
        throw null;
    }
}
