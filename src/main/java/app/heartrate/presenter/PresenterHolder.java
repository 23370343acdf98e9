package app.heartrate.presenter;

import app.devices.go.GoHeartRateController;

/**
 * Wraps the presenter as the host of the Go heart rate controller.
 */
public class PresenterHolder implements GoHeartRateController.HeartRateHost {

    public final HeartRatePresenter presenter;

    public PresenterHolder(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }
}
