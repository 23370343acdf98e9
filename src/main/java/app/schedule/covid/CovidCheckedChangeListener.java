package app.schedule.covid;

import android.widget.CompoundButton;

import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;

/**
 * Toggles the confirmation action button: checked applies the accent, unchecked goes back to
 * showing the plain button.
 */
public final class CovidCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CovidConfirmationActivity activity;

    public CovidCheckedChangeListener(CovidConfirmationActivity covidConfirmationActivity) {
        this.activity = covidConfirmationActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            CovidConfirmationActivity.access$applyAccentToActionButton(this.activity);
        } else {
            CovidConfirmationActivity.access$showActionButton(this.activity);
        }
    }
}
