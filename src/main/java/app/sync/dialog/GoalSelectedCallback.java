/*
 * Handles the max heart rate dialog. On confirm it rewrites the view's daily target row from the
 * user's stored max heart rate, reads nothing from the dialog, then dismisses.
 */
package app.sync.dialog;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog;

public class GoalSelectedCallback implements ConfirmDialog.ConfirmListener {

    public final SyncSettingsPresenter presenter;

    public GoalSelectedCallback(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(Dialog dialog) {
        presenter.view.setDailyTarget(presenter.userManager.getMaxHeartRate());
        dialog.dismiss();
    }
}
