package app.workout.editor.presenter;

import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.WorkoutEditorPlanStore;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.functions.Func1;

/**
 * Deletes the activities of the items given at construction; the emitted integer only triggers
 * the call, so each emission repeats the same delete.
 */
public final class DayModelFunc<T, R> implements Func1<Integer, Single<List<Integer>>> {
    public final WorkoutEditorPresenter presenter;
    public final List<LinkedActivityItem> items;

    public DayModelFunc(WorkoutEditorPresenter workoutEditorPresenter, List<LinkedActivityItem> list) {
        this.presenter = workoutEditorPresenter;
        this.items = list;
    }

    @Override // rx.functions.Func1
    public Single<List<Integer>> call(Integer num) {
        WorkoutEditorPlanStore workoutEditorPlanStore = this.presenter.model;
        if (workoutEditorPlanStore != null) {
            return workoutEditorPlanStore.deleteActivities(this.items);
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
