/*
 * Location prompt listener tied to a scanner dialog: confirming opens location settings and then
 * dismisses the scanner, while cancelling cancels both dialogs.
 */
package app.ui.dialog.scan;

import android.app.Dialog;

import app.ui.dialog.LocationSettingsListener;

public final class ScanDialogListener extends LocationSettingsListener {
    public final BleDeviceScannerDialog scanDialog;

    @Override
    public void onCancel(Dialog dialog) {
        // cancel, unlike dismiss, also fires each dialog's cancel listener.
        dialog.cancel();
        this.scanDialog.cancel();
    }

    @Override
    public void onConfirm(Dialog dialog) {
        super.onConfirm(dialog);
        this.scanDialog.dismiss();
    }

    public ScanDialogListener(BleDeviceScannerDialog scanDialog) {
        this.scanDialog = scanDialog;
    }
}
