/*
 * RxJava function that pairs a fixed ElraLor with the list it receives, producing the Pair that
 * ScheduleWorkoutsFunc emits after zipping per-workout results.
 */
package app.workout.schedule.presenter;

import app.activity.visibility.ElraLor;

import rx.functions.Func1;

import java.util.List;

import kotlin.Pair;

public final class ElraLorToPairFunc<T, R> implements Func1 {
    public final ElraLor workoutPlan;

    @Override
    public Object call(Object value) {
        List workouts = (List) value;
        return new Pair(workoutPlan, workouts);
    }

    public ElraLorToPairFunc(ElraLor workoutPlan) {
        this.workoutPlan = workoutPlan;
    }
}
