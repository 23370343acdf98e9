package app.heartrate.presenter3;

import rx.functions.Action1;

/**
 * Passes the stored activity information to the view and closes the screen.
 */
public final class ViewUpdater<T> implements Action1 {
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
