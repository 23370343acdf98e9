/*
 * Handles the add action on the detail screen. It either asks for the user's weight first or loads
 * the weights it already has.
 */
package app.workout.detail.view.handlers;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;

import app.workout.detail.SetWorkoutsHandler;
import app.workout.detail.WorkoutDetailPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutDetailAddHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final WorkoutDetailActivity activity;

    public WorkoutDetailAddHandler(WorkoutDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        WorkoutDetailPresenter presenter = activity.getPresenter();
        // With no weight on record, SetWorkoutsHandler is stored for later and onboarding opens,
        // so scheduling goes on once a weight is entered.
        if (presenter.isWeightMissing()) {
            presenter.onWeightEntered = new SetWorkoutsHandler(presenter);
            presenter.navigator.openOnboardingStep();
        } else {
            presenter.loadUserWeights();
        }
        return Unit.INSTANCE;
    }
}
