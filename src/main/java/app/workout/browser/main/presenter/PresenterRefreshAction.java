/*
 * Rx action that ignores its Unit value and calls the presenter's onCreateWorkoutClicked. A value
 * that is not a Unit makes the cast throw.
 */
package app.workout.browser.main.presenter;

import rx.functions.Action1;
import kotlin.Unit;

public final class PresenterRefreshAction<T> implements Action1 {
    public final WorkoutOverviewPresenter presenter;

    public PresenterRefreshAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        this.presenter = workoutOverviewPresenter;
    }

    @Override
    public void call(Object obj) {
        Unit unit = (Unit) obj;
        this.presenter.onCreateWorkoutClicked();
    }
}
