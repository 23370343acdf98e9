/*
 * A single stateless OK-button listener that just closes whichever dialog was confirmed, so that
 * any number of dialogs can share one instance.
 */
package app.input.filter;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

/**
 * Shared listener that dismisses the confirmed dialog.
 */
public final class DialogDismissListener implements OkButtonDialog.OkListener {

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }

    public static final DialogDismissListener instance = new DialogDismissListener();
}
