/*
 * Confirm listener that ends the measurement: confirming stops the presenter's session with a
 * callback that cancels the notification and closes the screen, while cancelling only dismisses
 * the dialog.
 */
package app.heartrate.presenter;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog;

public class EventClickHandler implements ConfirmDialog.ConfirmListener {
    public final HeartRatePresenter presenter;

    public EventClickHandler(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        presenter.stopMeasurement(new MeasurementTimeoutAction(presenter));
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
