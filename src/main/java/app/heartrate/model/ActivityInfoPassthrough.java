/*
 * Rx mapping function that hands each ActivityInfo2 to
 * HeartRateModel.SessionFallbackLoader.markHeartRate, which zeroes its activity duration in place;
 * the single shared INSTANCE is what SessionFallbackLoader uses.
 */
package app.heartrate.model;

import activity.calories.ActivityInfo2;

import rx.functions.Func1;

/**
 * Resets the activity duration of loaded {@link ActivityInfo2} objects.
 */
public final class ActivityInfoPassthrough implements Func1<ActivityInfo2, ActivityInfo2> {
    public static final ActivityInfoPassthrough INSTANCE = new ActivityInfoPassthrough();

    private ActivityInfoPassthrough() {
    }

    @Override
    public final ActivityInfo2 call(ActivityInfo2 activityInfo) {
        return HeartRateModel.SessionFallbackLoader.markHeartRate(activityInfo);
    }
}
