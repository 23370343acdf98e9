/*
 * Confirm handler for the max heart rate dialog: confirming copies the user's max heart rate into
 * the view and dismisses; cancelling goes through Dialog.cancel, which also fires any cancel
 * listener.
 */
package app.zallafen.pulse.presenter;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog;

public class ConfirmDialogListener implements ConfirmDialog.ConfirmListener {
    public final PulsePresenter presenter;

    public ConfirmDialogListener(PulsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        presenter.view.setMaxHeartRateValue(presenter.user.getMaxHeartRate());
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
    }
}
