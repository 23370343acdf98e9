/*
 * Applies a weight unit picked in the unit dialog. When it differs from the unit of the stored
 * weight, the weight is converted with the presenter's converter, written back to the profile, the
 * view is redrawn, the weightUnitChanged flag is set and a profile sync starts. The flag lets the
 * sync's failure callback switch the unit back. The presenter, its userDetails, weightConverter
 * and view must all be set, or an exception is thrown.
 */
package app.profile.listeners;

import g.a.b.a.a.d0.e.profile.presenter.AccountSettingsPresenter;
import app.units.Weight;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;
import app.units2.WeightUnitConverter;
import app.unit.picker.WeightUnitDialog;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitListener implements WeightUnitDialog.WeightUnitListener {
    public final AccountSettingsActivity activity;

    @Override
    public final void onUnitSelected(WeightUnit weightUnit) {
        AccountSettingsPresenter presenter = this.activity.getPresenter();
        Intrinsics.checkNotNullExpressionValue(weightUnit, "weightUnit");
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(weightUnit, "weightUnit");
        UserProfileManager userDetails = presenter.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // The comparison uses the unit carried by the stored Weight value itself.
        Weight weight = userDetails.getUserWeight();
        // Picking the unit the weight already has does nothing: no conversion, no flag and no
        // sync.
        if (weightUnit != weight.unit) {
            // Example: the stored weight is in KG and LBS is picked, so toLbs converts it and the
            // result is stored. A unit that is neither LBS nor KG skips conversion but still
            // reaches setWeight and the sync.
            if (weightUnit == WeightUnit.LBS) {
                WeightUnitConverter converter = presenter.weightConverter;
                if (converter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weightConverter");
                    throw null;
                }

                weight = converter.toLbs(weight);
            } else if (weightUnit == WeightUnit.KG) {
                WeightUnitConverter converter = presenter.weightConverter;
                if (converter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weightConverter");
                    throw null;
                }

                weight = converter.toKg(weight);
            }

            UserProfileManager details = presenter.userDetails;
            if (details == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
            details.setWeight(weight);
            AccountSettingsPresenter.AccountSettingsView view = presenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }

            view.notifyChanged();
            // Set before syncProfile, whose failure callback reads it to decide whether to revert
            // the unit.
            presenter.weightUnitChanged = true;
            presenter.syncProfile();
        }

    }

    public WeightUnitListener(AccountSettingsActivity activity) {
        this.activity = activity;
    }
}
