/*
 * Runs once weights are known and routes the measures by plan type.
 */
package app.workout.detail;

import java.util.List;

import app.measure.quantity.ClampedMeasure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutsListHandler extends Lambda<Unit> implements Function1<List<? extends ClampedMeasure>, Unit> {
    public final WorkoutDetailPresenter presenter;

    public WorkoutsListHandler(WorkoutDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(List<? extends ClampedMeasure> measuresList) {
        Intrinsics.e(measuresList, "it");
        // Distributed plans go on to scheduling; any other plan has the measures added to it
        // directly.
        if (this.presenter.result.distributed) {
            presenter.openScheduleWorkout((List) measuresList);
        } else {
            presenter.addWorkoutsToPlan((List) measuresList);
        }
        return Unit.INSTANCE;
    }
}
