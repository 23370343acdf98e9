/*
 * Second callback of OnboardingAnimationAction: runs the activity's long-press circle animation
 * and passes it an OnboardingGetStartedAction, which enables the get-started button and restarts
 * the gesture animation.
 */
package app.training.onboarding.gesture;

import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingStepAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Lets the get-started step reach the activity three links back.
     */
    public final OnboardingAnimationAction actions;

    public OnboardingStepAction(OnboardingAnimationAction actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        TrainingDetailsOnboardingActivity.animateLongPressCircleAnimation(
                actions.actions.activity, new OnboardingGetStartedAction(this)
        );
        return Unit.INSTANCE;
    }
}
