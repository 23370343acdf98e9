/*
 * Receives the id loaded by ScheduleWorkoutCallback's query, hides loading and shows the schedule
 * date with that id.
 */
package app.workout.schedule.presenter;

import activity.plan.Activity;
import app.units.Timestamp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleWorkoutAction extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ScheduleWorkoutPresenter presenter;

    public final List workouts;

    public final Timestamp defaultWorkout;

    @Override
    public Unit invoke(Long id) {
        ScheduleWorkoutPresenter.getView(presenter).hideLoading();
        // Flattening the nested lists picks the first activity overall; example: [[], [a, b]]
        // yields a, and its plannedFor is the date shown.
        Activity lastWorkout = (Activity) CollectionsKt.firstOrNull(CollectionsKt.flatten(this.workouts));
        Timestamp nextWorkout;
        // An empty list or a null plannedFor falls back to defaultWorkout.
        if (lastWorkout == null || (nextWorkout = lastWorkout.plannedFor) == null) {
            nextWorkout = defaultWorkout;
        }

        ScheduleWorkoutPresenter.getView(presenter).showScheduleDate(nextWorkout, id);
        return Unit.INSTANCE;
    }

    public ScheduleWorkoutAction(ScheduleWorkoutPresenter presenter, List workouts, Timestamp defaultWorkout) {
        super(1);
        this.presenter = presenter;
        this.workouts = workouts;
        this.defaultWorkout = defaultWorkout;
    }
}
