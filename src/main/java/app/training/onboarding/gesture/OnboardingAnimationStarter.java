/*
 * First step of the gesture onboarding chain: asks the activity to animate to its next state by
 * the given offset, passing a swipe-left step and the next animation step as callbacks. Later
 * steps reach the activity through this object's activity field.
 */
package app.training.onboarding.gesture;

import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingAnimationStarter extends Lambda<Unit> implements Function0<Unit> {

    public final TrainingDetailsOnboardingActivity activity;
    /**
     * Passed unchanged to the activity; the next step uses 0.0f instead.
     */
    public final float offset;

    public OnboardingAnimationStarter(TrainingDetailsOnboardingActivity activity, float offset) {
        super(0);
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public Unit invoke() {
        TrainingDetailsOnboardingActivity.animateGestureAnimationToNextStateFor(
                activity,
                offset,
                new OnboardingSwipeLeftAction(this),
                new OnboardingAnimationAction(this)
        );
        return Unit.INSTANCE;
    }
}
