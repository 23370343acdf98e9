/*
 * Stores a physical condition picked in the wheelchair dialog: its technical name goes into the
 * app preferences under "profile.physical_condition", the profile is marked as last modified, and
 * the view is asked to refresh. The condition is kept only in preferences; the profile object is
 * used just for its last-modified mark. No sync is started from here.
 */
package app.profile.listeners;

import g.a.b.a.a.d0.e.profile.presenter.AccountSettingsPresenter;
import app.base2.BaseApplication;
import app.userprofile.UserProfileManager;
import app.prefs.UserPreferences;
import app.ui.dialog.condition.PhysicalCondition;
import app.ui.dialog.condition.WheelchairDialog;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhysicalConditionListener implements WheelchairDialog.ConditionListener {
    public final AccountSettingsActivity activity;

    @Override
    public void onConditionSelected(PhysicalCondition condition) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        AccountSettingsPresenter presenter = this.activity.getPresenter();
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(condition, "physicalCondition");
        // userDetails is fetched before the preference write, so an unset profile throws before
        // anything is stored.
        UserProfileManager userDetails = presenter.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }

        Intrinsics.checkNotNullParameter(condition, "physicalCondition");
        UserPreferences userPreferences = BaseApplication.appPrefs;
        String technicalName = condition.getTechnicalName();
        userPreferences.prefs.edit().putString("profile.physical_condition", technicalName).apply();
        // Marking the profile modified follows the write; if it throws, the new preference value
        // is already saved.
        userDetails.setLastModified();
        AccountSettingsPresenter.AccountSettingsView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        view.refreshProfile();
    }

    public PhysicalConditionListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
