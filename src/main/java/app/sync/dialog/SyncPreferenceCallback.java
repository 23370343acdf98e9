/*
 * Handles the height dialog. On confirm it stores the chosen height in the user profile, shows the
 * profile's formatted height and rechecks the ready state. The dialog must be a HeightDialog for
 * the cast to succeed.
 */
package app.sync.dialog;

import android.app.Dialog;

import app.ui.dialog.height.HeightDialog;
import app.ui.dialog3.ConfirmDialog;
import app.units.Height;

public class SyncPreferenceCallback implements ConfirmDialog.ConfirmListener {
    public final SyncSettingsPresenter presenter;

    public SyncPreferenceCallback(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(Dialog dialog) {
        Height height = ((HeightDialog) dialog).getHeight();
        presenter.settings.dataSource.setHeight(height);

        presenter.view.setHeight(presenter.userManager.getFormattedHeight());
        presenter.updateStatusView();

        dialog.dismiss();
    }
}
