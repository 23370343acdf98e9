/*
 * Reloads the plan through the presenter on each Integer it receives; the value is only unboxed.
 */
package app.workout.editor.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WorkoutEditorPresenter presenter;

    public RefreshAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException on null, so a null emission never reloads the plan.
        num.intValue();
        this.presenter.loadPlan();
        return Unit.INSTANCE;
    }
}
