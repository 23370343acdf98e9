/*
 * OK listener that dismisses the dialog. DialogFactory.createTextDialog attaches this one shared
 * instance.
 */
package ui.dialog;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public final class DismissOnceAction implements OkButtonDialog.OkListener {
    public static final DismissOnceAction instance = new DismissOnceAction();

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.dismiss();
    }
}
