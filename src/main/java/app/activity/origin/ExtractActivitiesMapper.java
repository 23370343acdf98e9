/*
 * Maps a list of ActivityInfo2 to their activities, keeping the order. An entry whose activity is
 * null throws NullPointerException and fails the stream. It is stateless and shared via INSTANCE.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.functions.Func1;

public final class ExtractActivitiesMapper<T, R> implements Func1<List<ActivityInfo2>, List<Activity>> {
    public static final ExtractActivitiesMapper INSTANCE = new ExtractActivitiesMapper<>();

    @Override
    public final List<Activity> call(List<ActivityInfo2> list) {
        ArrayList arrayList = new ArrayList();
        for (ActivityInfo2 activityInfo2 : list) {
            Activity activity = activityInfo2.activity;
            Objects.requireNonNull(activity);
            arrayList.add(activity);
        }
        return arrayList;
    }
}
