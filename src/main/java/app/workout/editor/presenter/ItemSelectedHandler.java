/*
 * Rx action run with a day item. It first ends the modify mode presenter's action mode, then asks
 * the presenter to remove that day. A null item fails the non-null check only after the action
 * mode has already been finished.
 */
package app.workout.editor.presenter;

import app.workout.editor.adapter.WorkoutEditorDayItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedHandler<T> implements rx.functions.Action1<WorkoutEditorDayItem> {

    public final WorkoutEditorPresenter presenter;

    public ItemSelectedHandler(WorkoutEditorPresenter workoutEditorPresenter) {
        this.presenter = workoutEditorPresenter;
    }

    @Override
    public void call(WorkoutEditorDayItem workoutEditorDayItem) {
        WorkoutEditorDayItem workoutEditorDayItem2 = workoutEditorDayItem;
        this.presenter.getModifyModePresenter().finishActionMode();
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(workoutEditorDayItem2, "it");
        workoutEditorPresenter.removeDay(workoutEditorDayItem2);
    }
}
