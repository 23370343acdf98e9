package app.workout.editor.presenter;

import activity.plan.Activity2;
import app.util.collections.CollectionUtils;
import rx.functions.Func1;

/**
 * Shared stateless mapper from an activity to its id.
 */
public final class ActivityToIdFunc<T, R> implements Func1<Activity2, Long> {
    public static final ActivityToIdFunc INSTANCE = new ActivityToIdFunc();

    @Override // rx.functions.Func1
    public Long call(Activity2 activity2) {
        return CollectionUtils.getActivityId(activity2);
    }
}
