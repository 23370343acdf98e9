package app.workout.editor.presenter;

import activity.plan.Activity;
import app.workout.editor.days.WorkoutEditorPlanStore;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

/**
 * Deletes the activities of the day ids given at construction; the emitted integer only triggers
 * the call, so each emission repeats the same delete.
 */
public final class DayModelFunc<T, R> implements Func1<Integer, Observable<List<Activity>>> {
    public final WorkoutEditorPresenter presenter;
    public final List<Integer> dayIds;

    public DayModelFunc(WorkoutEditorPresenter workoutEditorPresenter, List<Integer> list) {
        this.presenter = workoutEditorPresenter;
        this.dayIds = list;
    }

    @Override // rx.functions.Func1
    public Observable<List<Activity>> call(Integer num) {
        WorkoutEditorPlanStore workoutEditorPlanStore = this.presenter.model;
        if (workoutEditorPlanStore != null) {
            return workoutEditorPlanStore.deleteActivities(this.dayIds);
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
