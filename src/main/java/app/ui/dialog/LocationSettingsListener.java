/*
 * Confirm listener that sends the user to the system location settings screen when the dialog is
 * confirmed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import app.ui.dialog3.ConfirmDialog;

public class LocationSettingsListener implements ConfirmDialog.ConfirmListener {
    @Override
    public void onConfirm(Dialog dialog) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is started through the dialog's own context, and the dialog is
        // dismissed only after that request.
        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }

    /** Cancelling only closes the dialog; location stays off. */
    @Override
    public void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
