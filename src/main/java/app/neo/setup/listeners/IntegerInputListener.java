package app.neo.setup.listeners;

import android.app.Dialog;

import app.zallafen.pulse.args.PulseSettingsKeys;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog3.ConfirmDialog;

/**
 * Confirm handler for the numeric target dialog. It expects a TextInputDialog.
 */
public class IntegerInputListener implements ConfirmDialog.ConfirmListener {

    public final ZallaFenPresenter presenter;

    public IntegerInputListener(final ZallaFenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(final Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        final TextInputDialog customNameDialog = (TextInputDialog) dialog;
        final String weightString = customNameDialog.getInputText();

        // Input that is empty or not a number becomes 0, which the ready check treats as no daily
        // target.
        int weight;
        try {
            weight = Integer.parseInt(weightString);
        } catch (final NumberFormatException e) {
            weight = 0;
        }

        PulseSettingsKeys.index.onNext(weight);

        dialog.dismiss();
    }
}
