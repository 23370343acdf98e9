/*
 * Final step of BribeRioLoader.loadPlanInstances: inserts the scheduled activities through the
 * loader's repository, then emits the same activity list in place of the insert result.
 */
package app.activity.plan.list;

import activity.db.ActivityRepository;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMapFunc<T, R> implements rx.functions.Func1 {
    /** {@link BribeRioLoader#loadPlanInstances} mapper */
    public final BribeRioLoader loader;

    public ActivityMapFunc(BribeRioLoader loader) { this.loader = loader; }

    @Override public Object call(Object o) {
        List activities = (List) o;
        ActivityRepository activityDataMapper = loader.activityDataMapper;
        if (activityDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(activities, "activities");
        // Throws an uninitialized-property exception if activityDataMapper was never injected.
        return activityDataMapper.insertActivities(activities).map(new ConstantListFunc<>(activities));
    }
}
