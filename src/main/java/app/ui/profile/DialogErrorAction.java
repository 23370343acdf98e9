/*
 * Handles a failure during a username edit: it dismisses the progress dialog, if there is one, and
 * then shows the error's message in a text dialog. An error whose message is null only dismisses
 * the dialog.
 */
package app.ui.profile;

import android.app.Dialog;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

import ui.dialog.DialogFactory;

public final class DialogErrorAction<T> implements Action1<Throwable> {
    public final EditUsernameDialogFragment presenter;

    public DialogErrorAction(EditUsernameDialogFragment editUsernameDialogFragment) {
        this.presenter = editUsernameDialogFragment;
    }

    @Override // d3.t.Action1
    public final void call(Throwable th) {
        Dialog dialog = this.presenter.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String message = th.getMessage();
        if (message != null) {
            DialogFactory dialogFactory = this.presenter.dialogFactory;
            // A missing dialog factory throws rather than dropping the message.
            if (dialogFactory == null) {
                Intrinsics.m("dialogFactory");
                throw null;
            }
            dialogFactory.createTextDialog(message).show();
        }
    }
}
