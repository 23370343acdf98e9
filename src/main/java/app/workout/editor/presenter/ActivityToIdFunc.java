/*
 * Maps each Activity to its Long id by calling CollectionUtils.getActivityId. One shared,
 * stateless INSTANCE serves every mapping.
 */
package app.workout.editor.presenter;

import activity.plan.Activity;
import app.util.collections.CollectionUtils;
import rx.functions.Func1;

public final class ActivityToIdFunc<T, R> implements Func1<Activity, Long> {
    public static final ActivityToIdFunc INSTANCE = new ActivityToIdFunc();

    @Override // rx.functions.Func1
    public Long call(Activity activity2) {
        return CollectionUtils.getActivityId(activity2);
    }
}
