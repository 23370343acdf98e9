/*
 * Disconnect callback that first cancels the ongoing notification through its base class and then
 * closes the heart rate screen.
 */
package app.heartrate.presenter;

public class MeasurementTimeoutAction extends HeartRatePresenter.NotificationCancelCallback {
    public final HeartRatePresenter presenter;

    public MeasurementTimeoutAction(HeartRatePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        presenter.view.finishScreen();
    }
}
