/*
 * Click listener for TrainingDetailsOnboardingActivity that drives its PlanSettingsScreen
 * presenter. Variant 0 skips onboarding, variant 1 saves the display density chosen in the
 * callbacks and then finishes onboarding, and any other variant throws. The presenter and its
 * fields are read when the click happens, and any one still unset throws an uninitialized-property
 * exception naming it.
 */
package unnamed;

import android.view.View;

import app.core.di.support.DisplayDensityManager;
import app.training.onboarding.PlanSettingsScreen;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingOnboardingClickHandler implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // presenter is a public field of the activity, read directly on each click rather
                // than through a getter.
                PlanSettingsScreen planSettingsScreen = ((TrainingDetailsOnboardingActivity) this.target).presenter;
                if (planSettingsScreen != null) {
                    DisplayDensityManager displayDensityManager = planSettingsScreen.displayDensityInteractor;
                    if (displayDensityManager != null) {
                        PlanSettingsScreen.Callbacks callbacks = planSettingsScreen.callbacks;
                        if (callbacks != null) {
                            // The save comes first and finishOnboarding second. If
                            // displayDensityInteractor is unset, the click throws before the
                            // selection is read or anything is saved.
                            displayDensityManager.saveDisplayDensity(callbacks.getSelectedDisplayDensity());
                            // callbacks is read again after saving, so if it is unset at this
                            // point the click throws after the density has already been stored.
                            PlanSettingsScreen.Callbacks callbacks2 = planSettingsScreen.callbacks;
                            if (callbacks2 != null) {
                                callbacks2.finishOnboarding();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("displayDensityInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            PlanSettingsScreen planSettingsScreen2 = ((TrainingDetailsOnboardingActivity) this.target).presenter;
            if (planSettingsScreen2 != null) {
                PlanSettingsScreen.Callbacks callbacks3 = planSettingsScreen2.callbacks;
                if (callbacks3 != null) {
                    // Skipping stores no display density; only variant 1 calls saveDisplayDensity.
                    callbacks3.skipOnboarding();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    /**
     * target must be the TrainingDetailsOnboardingActivity, and the cast happens on each click.
     */
    public TrainingOnboardingClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
