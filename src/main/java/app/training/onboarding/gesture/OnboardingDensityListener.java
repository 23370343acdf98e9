/*
 * Keeps the onboarding screen from scrolling while the display density selector is being dragged.
 * The flag it sets on the activity is the one OnboardingTouchListener returns, so touches are
 * consumed during a drag.
 */
package app.training.onboarding.gesture;

import app.player.model.DisplayDensity;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingDensityListener implements ActivityListDisplayDensitySelectorView.Listener {

    public final TrainingDetailsOnboardingActivity activity;

    public OnboardingDensityListener(TrainingDetailsOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStarted() {
        // From here until onDragEnded, OnboardingTouchListener reports every touch as handled.
        activity.isScrollingBlocked = true;
    }

    @Override
    public void onDragEnded() {
        // This clears the flag set on start, so scrolling resumes after the
        // interaction ends.
        activity.isScrollingBlocked = false;
    }

    @Override
    public void onDisplayDensitySelected(DisplayDensity displayDensity) {
        // The chosen density is not used here; a null value throws from the Kotlin runtime check,
        // and anything else is ignored.
        Intrinsics.checkNotNullParameter(displayDensity, "displayDensity");
    }
}
