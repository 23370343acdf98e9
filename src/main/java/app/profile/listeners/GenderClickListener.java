/*
 * On click, opens a gender dialog preselected with the gender stored in the activity's user
 * details, and when a gender is picked writes it to the presenter's profile and asks the view to
 * refresh. Unlike the unit listeners, it sets no change flag and starts no sync. The presenter,
 * its userDetails and its view must all be set, or the pick throws before or after the gender is
 * stored.
 */
package app.profile.listeners;

import android.view.View;

import g.a.b.a.a.d0.e.profile.presenter.AccountSettingsPresenter;
import app.core.util.Gender;
import app.userprofile.UserProfileManager;
import app.ui.dialog.gender.GenderDialog;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GenderClickListener implements View.OnClickListener {
    public final AccountSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        AccountSettingsActivity activity = this.activity;
        // The current gender is read at click time, so the dialog starts on whatever value is
        // stored at that moment.
        new GenderDialog(activity, activity.getUserDetails().getGender(), new GenderDialog.GenderListener() {
            @Override
            public final void onGenderSelected(Gender gender) {
                AccountSettingsPresenter presenter = GenderClickListener.this.activity.getPresenter();
                Intrinsics.checkNotNullExpressionValue(gender, "gender");
                // With no presenter, throw null raises a NullPointerException before the gender is
                // written.
                if (presenter == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(gender, "gender");
                UserProfileManager userDetails = presenter.userDetails;
                if (userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                userDetails.setGender(gender);
                AccountSettingsPresenter.AccountSettingsView settingsView = presenter.view;
                if (settingsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // The refresh runs only after the gender is stored, so the view redraws with the
                // new value.
                settingsView.refreshProfile();
            }
        }).show();
    }

    public GenderClickListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
