/*
 * Keeps a reference to the heart rate presenter while acting as the other device controller's
 * host; it adds no behaviour.
 */
package app.heartrate.presenter;

import app.zallafen.go.device.ZallaFenGoHeartRateController;

public class PresenterHolder implements ZallaFenGoHeartRateController.HeartRateHost {

    public final HeartRatePresenter presenter;

    public PresenterHolder(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }
}
