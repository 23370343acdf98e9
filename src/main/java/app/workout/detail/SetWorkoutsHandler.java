/*
 * Runs once the user has entered a weight, sending the resulting measures to scheduling.
 */
package app.workout.detail;

import java.util.List;

import app.measure.quantity.ClampedMeasure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetWorkoutsHandler extends Lambda<Unit> implements Function1<List<? extends ClampedMeasure>, Unit> {
    public final WorkoutDetailPresenter presenter;

    public SetWorkoutsHandler(WorkoutDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(List<? extends ClampedMeasure> measuresList) {
        Intrinsics.e(measuresList, "it");
        // The list goes to openScheduleWorkout whatever the plan type; WorkoutsListHandler checks
        // distributed first.
        this.presenter.openScheduleWorkout((List) measuresList);
        return Unit.INSTANCE;
    }
}
