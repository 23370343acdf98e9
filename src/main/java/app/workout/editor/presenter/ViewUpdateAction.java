/*
 * Invalidates the modify-mode action mode on each Integer it receives; the value is only unboxed.
 */
package app.workout.editor.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewUpdateAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final WorkoutEditorPresenter presenter;

    public ViewUpdateAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // A null Integer throws NullPointerException here, before the invalidation.
        num.intValue();
        this.presenter.getModifyModePresenter().modifyMode.invalidateActionMode();
        return Unit.INSTANCE;
    }
}
