package app.workout.editor.presenter;

import java.util.List;

import app.activity.visibility.ElraLor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a blank note to the plan each time a Unit event arrives.
 */
public final class PlanNotesUpdater<T> implements rx.functions.Action1<Unit> {

    public final WorkoutEditorPresenter presenter;

    public PlanNotesUpdater(WorkoutEditorPresenter workoutEditorPresenter) {
        this.presenter = workoutEditorPresenter;
    }

    @Override
    public void call(Unit unit) {
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        // Pending note edits are read from the view first so the copy below includes them.
        workoutEditorPresenter.updateNotesFromView();
        ElraLor elraLor = workoutEditorPresenter.elraLor;
        if (elraLor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        // Append an empty note to a mutable copy of the current notes
        List notes = o1.r.k.W(elraLor.dayNames);
        notes.add("");
        ElraLor elraLor2 = workoutEditorPresenter.elraLor;
        if (elraLor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        // The whole list is replaced instead of mutated in place, so the setter sees the change.
        elraLor2.setDayNames(notes);
    }
}
