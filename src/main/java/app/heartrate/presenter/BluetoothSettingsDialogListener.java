/*
 * Confirm and cancel handler for a dialog: confirming opens the system Bluetooth settings screen
 * from the dialog's own context and then dismisses the dialog, while cancelling closes it without
 * opening anything.
 */
package app.heartrate.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.ui.dialog3.ConfirmDialog;

public class BluetoothSettingsDialogListener implements ConfirmDialog.ConfirmListener {

    public BluetoothSettingsDialogListener(HeartRatePresenter presenter) {
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        Context context = dialog.getContext();
        context.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onCancel(Dialog dialog) {
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog also fires.
        dialog.cancel();
    }
}
