/*
 * Drives the coach onboarding screen through the SurveyView interface: it keeps a step counter,
 * moves back on cancel, switches the screen into its post-registration state once the account
 * exists, and reports the visible step to analytics. The isBackNavigation flag, set to true in
 * onAccountCreated, decides which back behaviour goToPreviousStep uses: lowering currentStep, or
 * only toggling the back button. view and analyticsInteractor must be assigned before the methods
 * that use them run.
 */
package app.coach.signup.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.onboarding.CoachOnboardingActivity;
import app.coach.register.model.TriggerSubjects;

import o1.v.c.Intrinsics;

public final class CoachSurveyPresenter extends LifecycleScopeActivity {

    public SurveyView view;
    public boolean isFirstStep;
    public boolean isBackNavigation;
    public Navigator navigator;
    public TriggerSubjects registerNewCoachBus;
    /**
     * onAccountCreated resets this to 0, and goToPreviousStep lowers it only while it is above 0.
     */
    public int currentStep;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public int totalSteps;
    public AnalyticsTracker analyticsInteractor;

    /**
     * Implemented by the screen; the presenter reads step data from it and pushes button, loading
     * and progress state into it.
     */
    public interface SurveyView {
        CoachOnboardingActivity.Step getSurveyStep();

        void hideBackButton();

        void hideLoading();

        void hideNextButton();
        int getCurrentStep();

        int getMaxStep();

        int getStepCount();

        void setProgress(int i, float f);
        void setStep(int i);
        void showBackButton();

        void showFinishButton();

        void showLoading();
        void showSkipButton();

        void showStepContent();
        void showStepHint(int i);

        void showStepTitle();
    }
    /** The close/back button: one page back on the register card, or out of the sign-up. */
    public final void onCancelRegistration() {
        goToPreviousStep();
    }

    /**
     * The coach's account is ready: the register card leaves, back now walks the welcome steps and
     * the phone screens with their next button come in.
     */
    public final void onAccountCreated() {
        isBackNavigation = true;
        // With the counter at 0, a back press right after this does nothing until later steps
        // raise it.
        currentStep = 0;
        // view is used here without a null check, so it must already be set when the account is
        // created.
        view.showFinishButton();
        view.showSkipButton();
        view.showStepContent();
        view.hideLoading();
    }

    public final void goToPreviousStep() {
            // After the account exists, back lowers currentStep by one and shows that step; e.g.
            // from 2 it sets step 1, and at 0 the press is ignored.
            if (this.isBackNavigation) {
                int i = this.currentStep;
                if (i > 0) {
                    int i3 = i - 1;
                    this.currentStep = i3;
                    SurveyView surveyView = this.view;
                    if (surveyView != null) {
                        surveyView.setStep(i3);
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                }
            }else {
                // Before the account exists the counter is left alone and only the back button
                // follows the view's own current step: shown on step 0, hidden on any other.
                SurveyView surveyView = this.view;
                if (surveyView == null) {
                    Intrinsics.m("view");
                    throw null;
                } else if (surveyView.getCurrentStep() == 0) {
                    SurveyView surveyView2 = this.view;
                    if (surveyView2 != null) {
                        surveyView2.showBackButton();
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                } else {
                    SurveyView surveyView3 = this.view;
                    if (surveyView3 != null) {
                        surveyView3.hideBackButton();
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                }
            }
    }

    public void trackCurrentStep() {
        AnalyticsScreen analyticsScreen;
        SurveyView surveyView = this.view;
        if (surveyView != null) {
            // Maps the view's survey step by ordinal: 0 and 1 are the basic info and survey
            // screens, 2 to 4 the first three explain screens, and any higher ordinal reports
            // EXPLAIN_STEP_4; e.g. ordinal 3 tracks EXPLAIN_STEP_2.
            int ordinal = surveyView.getSurveyStep().ordinal();
            if (ordinal == 0) {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_BASIC_INFO;
            } else if (ordinal == 1) {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_SURVEY;
            } else if (ordinal == 2) {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_1;
            } else if (ordinal == 3) {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_2;
            } else if (ordinal == 4) {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_3;
            } else {
                analyticsScreen = AnalyticsScreen.COACH_ONBOARDING_EXPLAIN_STEP_4;
            }
            AnalyticsTracker analyticsTracker = this.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackScreen(analyticsScreen);
            } else {
                Intrinsics.m("analyticsInteractor");
                throw null;
            }
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }
}
