/*
 * Applies a distance unit picked in the unit dialog to the presenter of the activity it holds.
 * When the picked unit differs from the one stored in the profile, it writes the new unit, asks
 * the view to redraw, sets the presenter's distanceUnitChanged flag and then starts a profile
 * sync. The flag is set before syncProfile runs because the sync's failure callback reads it to
 * switch the unit back.
 */
package app.profile.listeners;

import g.a.b.a.a.d0.e.profile.presenter.AccountSettingsPresenter;
import app.units.DistanceUnit;
import app.userprofile.UserProfileManager;
import app.unit.picker.DistanceUnitDialog;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceUnitListener implements DistanceUnitDialog.DistanceUnitListener {
    public final AccountSettingsActivity activity;

    @Override
    public final void onUnitSelected(DistanceUnit distanceUnit) {
        AccountSettingsPresenter presenter = this.activity.getPresenter();
        Intrinsics.checkNotNullExpressionValue(distanceUnit, "distanceUnit");
        // With no presenter, throw null raises a NullPointerException, so the presenter must exist
        // by the time a unit is picked.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        UserProfileManager userDetails = presenter.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // Picking the unit already stored does nothing: no write, no flag and no sync.
        if (distanceUnit != userDetails.getDistanceUnit()) {
            UserProfileManager details = presenter.userDetails;
            if (details == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            details.setDistanceUnit(distanceUnit);
            AccountSettingsPresenter.AccountSettingsView view = presenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.notifyChanged();
            presenter.distanceUnitChanged = true;
            presenter.syncProfile();
        }
    }

    public DistanceUnitListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
