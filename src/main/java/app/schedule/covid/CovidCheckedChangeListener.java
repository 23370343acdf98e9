/*
 * Reacts to a compound button's checked state on behalf of a CovidConfirmationActivity, reaching
 * into that activity for its action button.
 */
package app.schedule.covid;

import android.widget.CompoundButton;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;

/**
 * Toggles the confirmation action button: checked shows it with the accent, unchecked hides it.
 */
public final class CovidCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Activity whose action button is shown or hidden; the listener keeps no other state of its
     * own.
     */
    public final CovidConfirmationActivity activity;

    public CovidCheckedChangeListener(CovidConfirmationActivity covidConfirmationActivity) {
        this.activity = covidConfirmationActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The checked path shows the button first and then applies the accent; the unchecked path
        // only hides the view found under ViewIds.action_button and leaves its accent as it is.
        if (isChecked) {
            CovidConfirmationActivity.access$showActionButton(this.activity);
            CovidConfirmationActivity.access$applyAccentToActionButton(this.activity);
        } else {
            ViewUtils.hide(this.activity.findViewById(ViewIds.action_button));
        }
    }
}
