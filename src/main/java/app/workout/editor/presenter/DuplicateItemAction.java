/*
 * Duplicates the day at the fixed position given at construction. On each Integer it copies the
 * presenter's day-name list, appends the entry at that position, writes the list back and reloads
 * the plan. The incoming value is not otherwise used.
 */
package app.workout.editor.presenter;

import app.activity.visibility.ElraLor;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DuplicateItemAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WorkoutEditorPresenter presenter;
    public final int position;

    public DuplicateItemAction(WorkoutEditorPresenter workoutEditorPresenter, int i) {
        super(1);
        this.presenter = workoutEditorPresenter;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException on a null Integer, before anything changes.
        num.intValue();
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        int i = this.position;
        ElraLor elraLor = workoutEditorPresenter.elraLor;
        if (elraLor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        // Appends a copy of the day at the given position
        List days = CollectionsKt.toMutableList(elraLor.dayNames);
        // Works on a mutable copy, so nothing is stored if get(i) throws IndexOutOfBoundsException
        // for a position outside 0..size-1. For example, names [A, B] with position 0 become [A,
        // B, A].
        days.add(days.get(i));
        ElraLor elraLor2 = workoutEditorPresenter.elraLor;
        if (elraLor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLor");
            throw null;
        }
        // The new list is stored before loadPlan, so the reload runs after the change is in place.
        elraLor2.setDayNames(days);
        this.presenter.loadPlan();
        return Unit.INSTANCE;
    }
}
