package app.workout.editor.presenter;

import java.util.List;

import app.activity.visibility.ElraLor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a day each time the add-day cell reports (a Unit event): the editor's day cell first, then a
 * blank day name on the plan, so saving the plan stores the new day.
 */
public final class PlanNotesUpdater<T> implements rx.functions.Action1<Unit> {

    public final WorkoutEditorPresenter presenter;

    public PlanNotesUpdater(WorkoutEditorPresenter workoutEditorPresenter) {
        this.presenter = workoutEditorPresenter;
    }

    @Override
    public void call(Unit unit) {
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        workoutEditorPresenter.addDay();
        ElraLor elraLor = workoutEditorPresenter.elraLor;
        if (elraLor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        // Append an empty day name to a mutable copy of the current day names
        List notes = CollectionsKt.toMutableList(elraLor.dayNames);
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
