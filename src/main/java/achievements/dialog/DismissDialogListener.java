/*
 * A stateless OK handler that dismisses whichever dialog it receives. One shared INSTANCE serves
 * every dialog that uses it.
 */
package achievements.dialog;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public final class DismissDialogListener implements OkButtonDialog.OkListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override
    public final void onConfirm(final Dialog dialog) {
        dialog.dismiss();
    }
}
