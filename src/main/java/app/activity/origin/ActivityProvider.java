/*
 * Ignores the Integer insert result and emits the activity captured at construction, so an insert
 * chain yields the inserted object.
 */
package app.activity.origin;

import activity.plan.Activity;

import rx.functions.Func1;

public final class ActivityProvider<T, R> implements Func1<Integer, Activity> {
    public final Activity $activity;

    public ActivityProvider(Activity activity) {
        this.$activity = activity;
    }

    @Override
    public final Activity call(Integer num) {
        return this.$activity;
    }
}
