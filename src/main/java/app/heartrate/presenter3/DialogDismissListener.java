/*
 * Confirm listener for a dialog on the heart rate screen: confirming finishes the presenter's
 * screen and then dismisses the dialog, while cancelling only dismisses it, and a null dialog is
 * skipped in both cases.
 */
package app.heartrate.presenter3;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog.ConfirmListener;

/**
 * Closes the screen when the dialog is confirmed.
 */
public final class DialogDismissListener implements ConfirmListener {
    @Override
    public void onConfirm(Dialog dialog) {
        HeartRatePresenter.getView(presenter).finishScreen();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final HeartRatePresenter presenter;

    public DialogDismissListener(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }
}
