/*
 * Handles the birthday date picker. On confirm it stores the picked date as the user's birthday,
 * redraws the birthday row with the new age and rechecks the ready state before dismissing. Cancel
 * only cancels.
 */
package app.sync.dialog;

import android.app.Dialog;

import app.ui.dialog3.ConfirmDialog;
import datepicker.dialog.DatePickerDialog;

import java.util.Calendar;

public class DateSelectedCallback implements ConfirmDialog.ConfirmListener {

    public final SyncSettingsPresenter presenter;

    public DateSelectedCallback(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(Dialog dialog) {

        Calendar date = ((DatePickerDialog) dialog).getCalendar();
        presenter.settings.dataSource.setBirthday(date);
        presenter.showBirthday();
        presenter.updateStatusView();
        dialog.dismiss();
    }
}
