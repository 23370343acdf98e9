/*
 * Reacts to the end of a sync by asking the overview presenter to load the habits again, so the
 * list is reloaded each time a sync finishes.
 */
package habits.overview.presenter;

import app.sync4.SyncStateAction;

public final class RetryButtonHandler extends SyncStateAction {
    public final HabitsOverviewPresenter presenter;

    public RetryButtonHandler(HabitsOverviewPresenter habitsOverviewPresenter) {
        this.presenter = habitsOverviewPresenter;
    }

    @Override
    public void onSyncFinished() {
        presenter.loadHabits();
    }
}
