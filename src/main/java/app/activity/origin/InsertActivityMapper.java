/*
 * Delegates to ActivityEditor.insertActivity, so a flatMap step inserts the activity and emits
 * that same object.
 */
package app.activity.origin;

import activity.plan.Activity;

import rx.Single;
import rx.functions.Func1;

public final class InsertActivityMapper<T, R> implements Func1<Activity, Single<Activity>> {
    public final ActivityEditor this$0;

    public InsertActivityMapper(ActivityEditor activityEditor) {
        this.this$0 = activityEditor;
    }

    @Override
    public final Single<Activity> call(Activity activity) {
        return ActivityEditor.insertActivity(this.this$0, activity);
    }
}
