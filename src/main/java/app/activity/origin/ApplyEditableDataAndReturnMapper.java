/*
 * Applies captured edits to the activity inside an ActivityInfo2 but emits the ActivityInfo2
 * itself, so the definition stays paired with the edited activity for later steps.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.editable.ActivityEditableData;
import activity.plan.Activity;

import java.util.Objects;

import rx.functions.Func1;

public final class ApplyEditableDataAndReturnMapper<T, R> implements Func1<ActivityInfo2, ActivityInfo2> {
    public final ActivityEditor this$0;
    public final ActivityEditableData $editableData;

    public ApplyEditableDataAndReturnMapper(ActivityEditor activityEditor, ActivityEditableData activityEditableData) {
        this.this$0 = activityEditor;
        this.$editableData = activityEditableData;
    }

    @Override
    public final ActivityInfo2 call(ActivityInfo2 activityInfo2) {
        ActivityInfo2 activityInfo22 = activityInfo2;
        Activity activity = activityInfo22.activity;
        Objects.requireNonNull(activity);
        // The return value can be ignored because applyEditableData edits this same instance in
        // place; a missing activity fails earlier with NullPointerException.
        ActivityEditor.applyEditableData(this.this$0, activity, this.$editableData);
        return activityInfo22;
    }
}
