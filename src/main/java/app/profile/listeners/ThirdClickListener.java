/*
 * Click listener that hands every click to the activity's static onThirdItemClicked, passing the
 * activity it was built with; the clicked view is ignored.
 */
package app.profile.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

public final class ThirdClickListener implements View.OnClickListener {
    public final AccountSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        AccountSettingsActivity.onThirdItemClicked(this.activity);
    }

    public ThirdClickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
