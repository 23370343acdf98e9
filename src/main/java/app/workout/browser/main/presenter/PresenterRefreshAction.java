package app.workout.browser.main.presenter;

import d3.t.b;
import o1.o;

public final class PresenterRefreshAction<T> implements b {
    public final WorkoutOverviewPresenter presenter;

    public PresenterRefreshAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        this.presenter = workoutOverviewPresenter;
    }

    @Override
    public void call(Object obj) {
        // The emitted Unit value is ignored. Each emission simply starts workout creation.
        o unit = (o) obj;
        this.presenter.onCreateWorkoutClicked();
    }
}
