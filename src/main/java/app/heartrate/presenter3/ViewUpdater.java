package app.heartrate.presenter3;

import d3.t.b;

/**
 * Passes the stored activity information to the view and closes the screen.
 */
public final class ViewUpdater<T> implements b {
    public final HeartRatePresenter presenter;

    @Override
    public void call(Object ignored) {
        // The stored info is passed before finishScreen, so the view has it when the screen
        // closes.
        HeartRatePresenter.getView(this.presenter).setActivityInformation(this.presenter.activityInformation);
        HeartRatePresenter.getView(this.presenter).finishScreen();
    }

    public ViewUpdater(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }

}
