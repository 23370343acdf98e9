/*
 * OK-button listener, shared through one INSTANCE, that cancels whichever dialog it is handed when
 * the user confirms.
 */
package app.habit.goals;

import android.app.Dialog;

import app.ui.dialog3.OkButtonDialog;

public final class DialogCanceller implements OkButtonDialog.OkListener {
    public static final DialogCanceller INSTANCE = new DialogCanceller();

    @Override
    public final void onConfirm(Dialog dialog) {
        dialog.cancel();
    }
}
