/*
 * Confirm and cancel handler of the daily target text dialog. On confirm it stores the typed
 * number as the step target, then refreshes the steps row and the ready state; cancel only cancels
 * the dialog.
 */
package app.sync.dialog;

import android.app.Dialog;

import app.base2.BaseApplication;
import app.sync.settings.DailyTargetSettings;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog3.ConfirmDialog;

import app.common.util.CommonUtilsKt;

public class DailyTargetInputCallback implements ConfirmDialog.ConfirmListener {

    public final SyncSettingsPresenter presenter;

    public DailyTargetInputCallback(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(Dialog dialog) {
        String userInput = ((TextInputDialog) dialog).getInputText();
        int dailyTarget;

        try {
            // Empty, non-numeric or oversized text, including the "-" placeholder, parses to 0.
            // The presenter then shows that target as "-" and the screen as not ready.
            dailyTarget = Integer.parseInt(userInput);
        } catch (NumberFormatException e) {
            dailyTarget = 0;
        }

        DailyTargetSettings settings = presenter.settings;
        if (settings.stepsRepository == null) {
            throw null;
        }
        CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "device.neo_health_go.daily_target", dailyTarget);

        presenter.showStepsCount();
        presenter.updateStatusView();
        dialog.dismiss();
    }
}
