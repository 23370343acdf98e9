/*
 * OK listener that dismisses the dialog. DialogFactory.createTitledTextDialog attaches this one
 * shared instance.
 */
package ui.dialog;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public final class DismissAction implements OkButtonDialog.OkListener {
    public static final DismissAction instance = new DismissAction();

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }
}
