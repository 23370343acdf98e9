/*
 * Turns a loaded ElraLor into a Single of a Pair of plan and per-workout results. For a found plan
 * it asks the presenter's BribeRioLoader to load plan instances for each workout with the shared
 * dates and day set, zips them, and pairs the outcome with the plan. A missing plan is logged and
 * yields a pair of null and an empty list.
 */
package app.workout.schedule.presenter;

import app.account.data.CursorUtils;
import app.activity.plan.list.BribeRioLoader;
import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.measure.quantity.ClampedMeasure;
import app.units.Timestamp;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class ScheduleWorkoutsFunc<T, R> implements Func1 {
    public final ScheduleWorkoutPresenter presenter;
    public final List workouts;
    public final Timestamp workoutSettings;
    public final Timestamp workoutDefault;
    public final Set workoutDays;

    @Override
    public Object call(Object value) {
        ElraLor elraLor = (ElraLor) value;
        Single result;
        if (elraLor != null) {
            Iterable workouts = this.workouts;
            // Capacity is the workouts count when it is a collection, otherwise 10.
            ArrayList scheduled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
            for (ClampedMeasure workout : (Iterable<ClampedMeasure>) workouts) {
                // Checked inside the loop, so an empty workouts list never touches the loader.
                BribeRioLoader loader = presenter.scheduleWorkout;
                if (loader == null) {
                    Intrinsics.m("scheduleWorkout");
                    throw null;
                }

                scheduled.add(loader.loadPlanInstances(elraLor, workoutSettings, workoutDefault, workoutDays, workout));
            }

            result = ViewUtils.zipSingles(scheduled).map(new ElraLorToPairFunc(elraLor));
        } else {
            // Uses the view's plan id, so a missing view ends the call with an exception before
            // anything is logged.
            CursorUtils.logError("Plan definition not found to schedule : " + ScheduleWorkoutPresenter.getView(presenter).getPlanId());
            Pair pair = new Pair(elraLor, EmptyList.INSTANCE);
            // The Pair shape matches the found-plan case; a ScheduleWorkoutCallback receiving it
            // does nothing because its plan is null.
            result = rx.internal.util.ScalarSynchronousSingle.create(pair);
        }

        return result;
    }

    public ScheduleWorkoutsFunc(ScheduleWorkoutPresenter presenter, List workouts, Timestamp workoutSettings, Timestamp workoutDefault, Set workoutDays) {
        this.presenter = presenter;
        this.workouts = workouts;
        this.workoutSettings = workoutSettings;
        this.workoutDefault = workoutDefault;
        this.workoutDays = workoutDays;

    }
}
