/*
 * Applies captured edits to the activity inside an ActivityInfo2, using the captured editor's
 * calculator, and emits the edited activity. It is the same step createNewActivity performs
 * inline.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.editable.ActivityEditableData;
import activity.plan.Activity;

import java.util.Objects;

import rx.functions.Func1;

public final class ApplyEditableDataAlternateMapper<T, R> implements Func1<ActivityInfo2, Activity> {
    public final ActivityEditor this$0;
    public final ActivityEditableData $editableData;

    public ApplyEditableDataAlternateMapper(ActivityEditor activityEditor, ActivityEditableData activityEditableData) {
        this.this$0 = activityEditor;
        this.$editableData = activityEditableData;
    }

    @Override
    public final Activity call(ActivityInfo2 activityInfo2) {
        Activity activity = activityInfo2.activity;
        Objects.requireNonNull(activity);
        Activity editedActivity = ActivityEditor.applyEditableData(this.this$0, activity, this.$editableData);
        // The activity was checked non-null above, so applyEditableData cannot return null here;
        // the check only guards that contract.
        Objects.requireNonNull(editedActivity);
        return editedActivity;
    }
}
