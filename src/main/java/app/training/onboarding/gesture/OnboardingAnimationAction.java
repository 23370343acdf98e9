/*
 * Second step of the gesture onboarding chain: asks the activity to animate to its next state with
 * no offset, handing over a hold-prompt step and a long-press step as the two callbacks.
 */
package app.training.onboarding.gesture;

import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingAnimationAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Kept so that later steps can reach the activity through the starter that created this step.
     */
    public final OnboardingAnimationStarter actions;

    public OnboardingAnimationAction(OnboardingAnimationStarter actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        TrainingDetailsOnboardingActivity.animateGestureAnimationToNextStateFor(
                actions.activity,
                0.0f,
                new OnboardingHoldAction(this),
                new OnboardingStepAction(this)
        );
        return Unit.INSTANCE;
    }
}
