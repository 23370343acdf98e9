/*
 * On each list of integers, asks the modify-mode presenter to invalidate its action mode; the
 * list's contents are never read.
 */
package app.workout.editor.presenter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DaysChangedAction extends Lambda<Unit> implements Function1<List<? extends Integer>, Unit> {
    public final WorkoutEditorPresenter presenter;

    public DaysChangedAction(WorkoutEditorPresenter workoutEditorPresenter) {
        // Arity 1 is passed to Kotlin's Lambda base to match the single-argument invoke.
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Integer> list) {
        this.presenter.getModifyModePresenter().modifyMode.invalidateActionMode();
        return Unit.INSTANCE;
    }
}
