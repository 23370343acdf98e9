/*
 * Applies captured edits to the activity inside an ActivityInfo2 and emits the edited activity. A
 * missing activity fails the stream with NullPointerException, and the calorie rules are those of
 * ActivityEditor.applyEditableData.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.editable.ActivityEditableData;
import activity.plan.Activity;

import java.util.Objects;

import rx.functions.Func1;

public final class ApplyEditableDataMapper<T, R> implements Func1<ActivityInfo2, Activity> {
    public final ActivityEditor this$0;
    public final ActivityEditableData $editableData;

    public ApplyEditableDataMapper(ActivityEditor activityEditor, ActivityEditableData activityEditableData) {
        this.this$0 = activityEditor;
        this.$editableData = activityEditableData;
    }

    @Override
    public final Activity call(ActivityInfo2 activityInfo2) {
        Activity activity = activityInfo2.activity;
        Objects.requireNonNull(activity);
        Activity editedActivity = ActivityEditor.applyEditableData(this.this$0, activity, this.$editableData);
        Objects.requireNonNull(editedActivity);
        return editedActivity;
    }
}
