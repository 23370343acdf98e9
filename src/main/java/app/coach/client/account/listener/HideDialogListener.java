/*
 * A shared OK-button listener that hides the dialog it receives and ignores a null dialog.
 */
package app.coach.client.account.listener;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public final class HideDialogListener implements OkButtonDialog.OkListener {
    public static final HideDialogListener INSTANCE = new HideDialogListener();

    @Override
    public final void onConfirm(Dialog dialog) {
        if (dialog != null) {
            dialog.hide();
        }
    }
}
