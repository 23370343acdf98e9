/*
 * Click listener that first calls the activity's static onWeightItemClicked and then asks the
 * activity's navigator to go to "weight". Because the static call comes first, an unset navigator
 * throws only after that call has already run.
 */
package app.profile.listeners;

import app.deeplink.Navigator;
import android.view.View;


import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightClickListener implements View.OnClickListener {
    public final AccountSettingsActivity activity;

    public WeightClickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AccountSettingsActivity.onWeightItemClicked(this.activity);
        Navigator navigator = this.activity.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }

        navigator.onNavigate("weight");
    }
}
