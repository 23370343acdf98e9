/*
 * Handles the detail screen's main click. It makes sure a weight exists, then either loads weights
 * or adds the workouts straight to the plan.
 */
package app.workout.detail.view.handlers;

import android.view.View;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;

import app.workout.detail.WorkoutDetailPresenter;
import app.workout.detail.WorkoutsListHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutDetailClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final WorkoutDetailActivity activity;

    public WorkoutDetailClickHandler(WorkoutDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        WorkoutDetailPresenter presenter = activity.getPresenter();
        // With no weight, WorkoutsListHandler is stored to run after onboarding, where it makes
        // the same distributed check as below.
        if (presenter.isWeightMissing()) {
            presenter.onWeightEntered = new WorkoutsListHandler(presenter);
            presenter.navigator.openOnboardingStep();
        } else {
            if (presenter.result.distributed) {
                presenter.loadUserWeights();
            } else {
                // Example: a plan that is not distributed, with a weight on record, is given a
                // one-item list holding the active weight.
                presenter.addWorkoutsToPlan(CollectionsKt.listOf(presenter.userDetails.getActiveWeight()));
            }
        }
        return Unit.INSTANCE;
    }
}
