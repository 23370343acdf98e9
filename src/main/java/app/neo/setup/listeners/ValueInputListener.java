package app.neo.setup.listeners;

import android.app.Dialog;

import app.zallafen.pulse.args.PulseSettingsKeys;
import app.units.Height;
import app.ui.dialog3.ConfirmDialog;
import app.ui.dialog.height.HeightDialog;

/**
 * Confirm handler for the height dialog. It expects a HeightDialog and publishes the chosen
 * height.
 */
public class ValueInputListener implements ConfirmDialog.ConfirmListener {

    public final ZallaFenPresenter presenter;

    public ValueInputListener(final ZallaFenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(final Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        HeightDialog customHeightDialog = (HeightDialog) dialog;
        Height height = customHeightDialog.getHeight();

        PulseSettingsKeys.options.onNext(height);
        dialog.dismiss();
    }
}
