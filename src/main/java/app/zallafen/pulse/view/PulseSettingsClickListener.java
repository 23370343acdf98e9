/*
 * Click handler on the pulse settings screen. It opens a max heart rate dialog built with the
 * context from the presenter's pulseData, wires it to a ConfirmDialogListener, and shows it
 * through the presenter's view.
 */
package app.zallafen.pulse.view;

import android.view.View;

import app.zallafen.pulse.presenter.ConfirmDialogListener;
import app.zallafen.pulse.presenter.PulsePresenter;
import app.ui.dialog.MaxHeartRateDialog;

import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity;

import o1.v.c.Intrinsics;

public final class PulseSettingsClickListener implements View.OnClickListener {
    public final ZallaFenPulseSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        PulsePresenter pulsePresenter = activity.presenter;
        if (pulsePresenter != null) {
            MaxHeartRateDialog dialog = new MaxHeartRateDialog(pulsePresenter.pulseData.context);
            // setCallback sets both listener fields, so confirm and cancel reach
            // ConfirmDialogListener whichever field the dialog uses.
            dialog.setCallback(new ConfirmDialogListener(pulsePresenter));
            // showDialog accepts a ValuePickerDialog, so MaxHeartRateDialog has to be one for this
            // call to compile.
            pulsePresenter.view.showDialog(dialog);
        } else {
            // A missing presenter ends in an exception rather than the click being ignored.
            Intrinsics.m("presenter");
            throw null;
        }
    }

    public PulseSettingsClickListener(ZallaFenPulseSettingsActivity zallaFenPulseSettingsActivity) {
        this.activity = zallaFenPulseSettingsActivity;
    }
}
