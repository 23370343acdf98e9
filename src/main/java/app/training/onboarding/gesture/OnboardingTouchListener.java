/*
 * Blocks touch handling on the view it is attached to while the density selector is being dragged:
 * returning true consumes the event, and returning false lets normal handling continue.
 */
package app.training.onboarding.gesture;

import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

public final class OnboardingTouchListener implements View.OnTouchListener {

    public final TrainingDetailsOnboardingActivity activity;

    public OnboardingTouchListener(TrainingDetailsOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The flag is set and cleared by OnboardingDensityListener.
        return activity.isScrollingBlocked;
    }
}
