package app.schedule.workout.plan;

import app.units.Timestamp;

import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the date picked in the month calendar, makes it the schedule activity's new start date,
 * and then asks the activity to refresh its display of that date.
 */
public final class StartDateSelectedListener extends Lambda<Unit> implements Function1<Timestamp, Unit> {

    public final ScheduleWorkoutActivity activity;

    public StartDateSelectedListener(ScheduleWorkoutActivity scheduleWorkoutActivity) {
        // The arity passed to Lambda is 1, matching the single Timestamp argument of invoke.
        super(1);
        this.activity = scheduleWorkoutActivity;
    }

    @Override
    public Unit invoke(Timestamp p1) {
        Timestamp it = (Timestamp) p1;
        Intrinsics.e(it, "it");
        ScheduleWorkoutActivity activity = this.activity;
        // The date is stored before refreshStartDate runs, so the refresh happens with the new
        // value in place; the end date is left untouched.
        activity.startDate = it;
        activity.refreshStartDate();
        return Unit.INSTANCE;
    }
}
