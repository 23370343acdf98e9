/*
 * Batch-inserts the activity list through the loader's repository and emits that list once the
 * insert completes, discarding the Integer result.
 */
package app.activity.origin;

import activity.db.ActivityRepository;
import activity.plan.Activity;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

public final class SaveActivitiesMapper<T, R> implements Func1<List<Activity>, Single> {
    public final UserWeightActivitiesLoader this$0;

    public SaveActivitiesMapper(UserWeightActivitiesLoader userWeightActivitiesLoader) {
        this.this$0 = userWeightActivitiesLoader;
    }

    @Override
    public final Single call(List<Activity> list) {
        ActivityRepository activityDataMapper = this.this$0.getActivityDataMapper();
        return activityDataMapper.insertActivities(list).map(new ConstantListSupplierC<>(list));
    }
}
