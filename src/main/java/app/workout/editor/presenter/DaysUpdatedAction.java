/*
 * Reloads the plan through the presenter whenever a list of activities arrives. The list is
 * null-checked and otherwise ignored.
 */
package app.workout.editor.presenter;

import activity.plan.Activity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DaysUpdatedAction extends Lambda<Unit> implements Function1<List<? extends Activity>, Unit> {
    public final WorkoutEditorPresenter presenter;

    public DaysUpdatedAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Activity> list) {
        // A null list throws here, before loadPlan runs, so null input never triggers a reload.
        Intrinsics.checkNotNullParameter(list, "it");
        this.presenter.loadPlan();
        return Unit.INSTANCE;
    }
}
