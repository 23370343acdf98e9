/*
 * Feeds each activity to ActivityEditor.insertActivity, for use in flatMap after edits; it emits
 * the inserted activity.
 */
package app.activity.origin;

import activity.plan.Activity;

import rx.Single;
import rx.functions.Func1;

public final class InsertActivityAltMapper<T, R> implements Func1<Activity, Single<Activity>> {
    public final ActivityEditor this$0;

    public InsertActivityAltMapper(ActivityEditor activityEditor) {
        this.this$0 = activityEditor;
    }

    @Override
    public final Single<Activity> call(Activity activity) {
        return ActivityEditor.insertActivity(this.this$0, activity);
    }
}
