/*
 * Error callback for the email request: it closes the progress dialog and, when the failure
 * carries a message, shows it in a text dialog, leaving the input dialog open for another try.
 */
package app.ui.profile;

import android.app.Dialog;

import rx.functions.Action1;

import ui.dialog.DialogFactory;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmailErrorAction<T> implements Action1 {
    public final EditEmailDialogFragment fragment;

    @Override
    public void call(Object obj) {
        Throwable th = (Throwable) obj;
        Dialog progressDialog = this.fragment.progressDialog;
        // Null when no progress dialog was opened; in that case nothing is dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String message = th.getMessage();
        // A Throwable with no message shows no dialog; only the progress dialog disappears.
        if (message != null) {
            DialogFactory dialogFactory = this.fragment.dialogFactory;
            if (dialogFactory != null) {
                dialogFactory.createTextDialog(message).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
        }
    }

    public EditEmailErrorAction(EditEmailDialogFragment editEmailDialogFragment) {
        this.fragment = editEmailDialogFragment;
    }
}
