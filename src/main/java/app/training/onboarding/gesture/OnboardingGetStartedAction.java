/*
 * Final step of the gesture onboarding chain: enables the get-started button and then asks the
 * activity to start its gesture animation again.
 */
package app.training.onboarding.gesture;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingGetStartedAction extends Lambda<Unit> implements Function0<Unit> {

    public final OnboardingStepAction actions;

    public OnboardingGetStartedAction(OnboardingStepAction actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        ((BrandAwareRaisedButton) actions.actions.actions.activity._$_findCachedViewById(ViewIds.get_started_button)).enable();
        // The activity is reached through three links (step action, animation action, animation
        // starter), and the button is already enabled when this call starts.
        TrainingDetailsOnboardingActivity.startGestureAnimation(actions.actions.actions.activity);
        return Unit.INSTANCE;
    }
}
