package app.neo.setup.listeners;

import android.app.Dialog;

import app.zallafen.pulse.args.PulseSettingsKeys;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog3.ConfirmDialog;

/**
 * Confirm handler for the name dialog. It expects a TextInputDialog and fails with a cast error
 * for any other dialog.
 */
public class NameInputListener implements ConfirmDialog.ConfirmListener {

    public final ZallaFenPresenter presenter;

    public NameInputListener(final ZallaFenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(final Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        TextInputDialog customNameDialog = (TextInputDialog) dialog;
        String name = customNameDialog.getInputText();

        // hand the entered name to the subject listening for it
        PulseSettingsKeys.label.onNext(name);
        dialog.dismiss();
    }
}
