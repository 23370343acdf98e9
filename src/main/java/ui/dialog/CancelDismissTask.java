/*
 * Confirm listener: cancel calls Dialog.cancel, which also fires any OnCancelListener, and confirm
 * dismisses. A null dialog is ignored. Used by createButtonDialog.
 */
package ui.dialog;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog;

public final class CancelDismissTask implements ConfirmDialog.ConfirmListener {

    @Override
    public void onCancel(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onConfirm(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
