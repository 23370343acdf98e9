/*
 * Click handler that pushes a Unit event onto the static WorkoutEditorSubjects.stateRelay once it
 * has checked that the view holder's bus is set. An unset bus fails with Kotlin's
 * UninitializedPropertyAccessException instead.
 */
package app.workout.editor.adapter;

import android.view.View;

import app.workout.editor.WorkoutEditorSubjects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BusClickListener implements View.OnClickListener {

    public final WorkoutEditorViewHolder viewHolder;

    public BusClickListener(WorkoutEditorViewHolder workoutEditorViewHolder) {
        this.viewHolder = workoutEditorViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.viewHolder.bus != null) {
            WorkoutEditorSubjects.stateRelay.onNext(Unit.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bus");
            throw null;
        }
    }
}
