package app.neo.setup.listeners;

import android.app.Dialog;

import app.zallafen.pulse.args.PulseSettingsKeys;
import app.ui.dialog3.ConfirmDialog;
import datepicker.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * Confirm handler for the date picker. It expects a DatePickerDialog and publishes the chosen
 * Calendar as the birthday.
 */
public class DateInputListener implements ConfirmDialog.ConfirmListener {

    public final ZallaFenPresenter presenter;

    public DateInputListener(final ZallaFenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel(final Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        DatePickerDialog customDateDialog = (DatePickerDialog) dialog;
        Calendar calendar = customDateDialog.getCalendar();

        PulseSettingsKeys.date.onNext(calendar);
        dialog.dismiss();
    }
}
