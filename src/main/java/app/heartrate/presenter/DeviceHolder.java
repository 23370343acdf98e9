/*
 * Keeps a reference to the heart rate presenter while acting as the view of the pulse sensor
 * controller; it adds no behaviour of its own.
 */
package app.heartrate.presenter;

import app.devices.neohealthpulse.HeartRateController;

public class DeviceHolder implements HeartRateController.HeartRateView {
    public final HeartRatePresenter presenter;

    public DeviceHolder(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }
}
