/*
 * Merges nested lists of ActivityInfo2 into one list of activities, keeping the outer order and
 * then the inner order; loadUserWeightActivities uses it after zipping one list per weight.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

public final class ActivityListFlattener<T, R> implements Func1<List<List<ActivityInfo2>>, List<Activity>> {
    public static final ActivityListFlattener INSTANCE = new ActivityListFlattener<>();

    @Override
    public final List<Activity> call(List<List<ActivityInfo2>> list) {
        // Example: [[a, b], [c]] becomes [a, b, c], then a.activity, b.activity, c.activity; any
        // null activity fails the stream.
        List flattened = CollectionsKt.flatten(list);
        ArrayList arrayList = new ArrayList();
        for (ActivityInfo2 activityInfo2 : (List<ActivityInfo2>) flattened) {
            Activity activity = activityInfo2.activity;
            Objects.requireNonNull(activity);
            arrayList.add(activity);
        }
        return arrayList;
    }
}
