/*
 * Handles a freshly copied plan by confirming it to the user and swapping the detail screen for
 * the copy's own detail screen.
 */
package app.workout.detail;

import rx.functions.Action1;

import velrato.android.virtuagym.pro.pft.R;

import app.activity.visibility.ElraLor;

public final class PlanResultAction<T> implements Action1<ElraLor> {
    public final WorkoutDetailPresenter presenter;

    public PlanResultAction(WorkoutDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the confirmation message, closes this screen and opens the plan.
     */
    @Override
    public void call(ElraLor elraLor) {
        WorkoutDetailPresenter.accessView(presenter).showMessage(R.string.workout_available_custom_plan);
        presenter.getNavigator().finishWithoutAnimation();
        // Opens the copy by its localId and passes on the navigation origin of the screen being
        // closed.
        presenter.getNavigator().openWorkoutDetail(elraLor.localId, WorkoutDetailPresenter.accessView(presenter).getNavigationOrigin());
    }
}
