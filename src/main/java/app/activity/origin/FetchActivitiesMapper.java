/*
 * Batch-inserts a list of activities through the editor's repository and then emits that same list
 * instead of the repository's Integer result.
 */
package app.activity.origin;

import activity.db.ActivityRepository;
import activity.plan.Activity;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

public final class FetchActivitiesMapper<T, R> implements Func1<List<Activity>, Single> {
    public final ActivityEditor this$0;

    public FetchActivitiesMapper(ActivityEditor activityEditor) {
        this.this$0 = activityEditor;
    }

    @Override
    public final Single call(List<Activity> list) {
        ActivityRepository activityRepository = this.this$0.activityDataMapper;
        return activityRepository.insertActivities(list).map(new ConstantListSupplierA<>(list));
    }
}
