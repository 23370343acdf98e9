/*
 * Reloads the workout detail through the presenter each time a sync reports that it has finished.
 */
package app.workout.detail;

import app.sync4.SyncStateAction;

public final class RefreshAction extends SyncStateAction {
    public final WorkoutDetailPresenter presenter;

    public RefreshAction(WorkoutDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSyncFinished() {
        this.presenter.loadWorkoutDetail();
    }
}
