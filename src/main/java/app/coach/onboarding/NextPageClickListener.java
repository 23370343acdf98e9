/*
 * Advances the coach survey one step per click through the activity's presenter, and on the last
 * step opens home through the navigator instead. The presenter's view, and on the last step its
 * navigator, must be set or the click ends in throw null.
 */
package app.coach.onboarding;

import app.deeplink.Navigator;
import android.view.View;

import app.coach.signup.presenter.CoachSurveyPresenter;

import o1.v.c.Intrinsics;

public final class NextPageClickListener implements View.OnClickListener {
    public final CoachOnboardingActivity presenter;

    public NextPageClickListener(CoachOnboardingActivity coachOnboardingActivity) {
        this.presenter = coachOnboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        CoachSurveyPresenter presenter = this.presenter.getPresenter();
        CoachSurveyPresenter.SurveyView surveyView = presenter.view;
        if (surveyView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // Example: with getMaxStep() of 3, a click at step 2 moves to step 3 and shows it; the
        // next click at 3 opens home and leaves currentStep at 3.
        if (presenter.currentStep == surveyView.getMaxStep()) {
            // Last step reached: leave the onboarding
            Navigator activityNavigator = presenter.navigator;
            if (activityNavigator != null) {
                activityNavigator.openHome();
            } else {
                Intrinsics.m("navigator");
                throw null;
            }
        } else {
            // currentStep is raised before setStep so the presenter's field and the shown step
            // agree once the call returns.
            int i = presenter.currentStep;
            presenter.currentStep = i + 1;
            CoachSurveyPresenter.SurveyView stepView = presenter.view;
            if (stepView == null) {
                Intrinsics.m("view");
                throw null;
            }
            stepView.setStep(i + 1);
        }
    }
}
