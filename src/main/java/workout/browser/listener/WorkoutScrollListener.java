/*
 * Resets the overview's filters as soon as the user starts dragging the workout list. Other
 * scroll-state changes are simply passed to the base listener.
 */
package workout.browser.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.workout.browser.main.presenter.WorkoutOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutScrollListener extends RecyclerView.OnScrollListener {

    public final WorkoutOverviewActivity activity;

    public WorkoutScrollListener(WorkoutOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView pRecyclerView, int pNewState) {
        Intrinsics.checkNotNullParameter(pRecyclerView, "recyclerView");
        // 1 = the user started dragging the list
        if (pNewState == 1) {
            // The presenter's view must already be attached here; a drag that starts before it is
            // set throws an uninitialized-property error.
            WorkoutOverviewPresenter.WorkoutOverviewView view = activity.getPresenter().view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.resetFilters();
        }
        // Called after the reset, and for every state, so the base class still sees all state
        // changes.
        super.onScrollStateChanged(pRecyclerView, pNewState);
    }
}
