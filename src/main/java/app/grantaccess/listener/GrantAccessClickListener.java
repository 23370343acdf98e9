/*
 * Handles taps on the grant-access settings screen. It reads the access switch when the tap
 * happens and asks the presenter's view for a confirmation dialog: a revoke prompt when the switch
 * is on, a grant prompt when it is off.
 */
package app.grantaccess.listener;

import android.view.View;

import app.access.presentation.GrantAccessSettingsPresenter;
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;

import res.IdResources;

public final class GrantAccessClickListener implements View.OnClickListener {

    public final GrantAccessSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        GrantAccessSettingsPresenter presenter = this.activity.getPresenter();
        BrandAwareSwitch bs = (BrandAwareSwitch) this.activity._$_findCachedViewById(IdResources.grant_access_switch);
        // The listener never toggles the switch itself, so the switch still shows the old state
        // until the dialog's outcome is applied elsewhere.
        if (bs.isChecked()) {
            GrantAccessSettingsPresenter.AccessView accessView = presenter.view;
            accessView.showRevokeAccessPromptDialog();
        } else {
            GrantAccessSettingsPresenter.AccessView accessView = presenter.view;
            accessView.showGrantAccessPromptDialog();
        }
    }

    public GrantAccessClickListener(GrantAccessSettingsActivity activity) {
        this.activity = activity;
    }
}
