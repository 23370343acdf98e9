/*
 * Keeps the coach survey presenter in step with a ViewPager: scrolling records the page as
 * currentStep and zeroes every step's progress, while selecting a page decides which view elements
 * are shown. The presenter's totalSteps field is used here to remember the last selected page,
 * which decides whether the skip button appears. Every view call needs presenter.view set, or the
 * callback ends in throw null.
 */
package app.coach.onboarding;

import androidx.viewpager.widget.ViewPager;

import app.coach.signup.presenter.CoachSurveyPresenter;

import o1.v.c.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CoachOnboardingActivity presenter;

    public PageChangeListener(CoachOnboardingActivity coachOnboardingActivity) {
        this.presenter = coachOnboardingActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        CoachSurveyPresenter presenter = this.presenter.getPresenter();
        // currentStep is set on every scroll callback, page 0 included, before the early return.
        presenter.currentStep = i;
        // Page 0 leaves progress untouched; any other page resets steps 0 to getStepCount() - 1.
        if (i == 0) {
            return;
        }
        int i3 = 0;
        CoachSurveyPresenter.SurveyView surveyView = presenter.view;
        if (surveyView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // Reset the progress of every step
        for (int stepCount = surveyView.getStepCount(); i3 < stepCount; i3++) {
            CoachSurveyPresenter.SurveyView progressView = presenter.view;
            if (progressView == null) {
                Intrinsics.m("view");
                throw null;
            }
            progressView.setProgress(i3, 0.0f);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        CoachSurveyPresenter presenter = this.presenter.getPresenter();
        // Page 0 shows the loading state; the remaining steps below still run for it.
        if (i == 0) {
            CoachSurveyPresenter.SurveyView loadingView = presenter.view;
            if (loadingView == null) {
                Intrinsics.m("view");
                throw null;
            }
            loadingView.showLoading();
        }
        // The skip button appears only on moving to page 1 while the last recorded page is 0, as
        // on the move from page 0; coming back to page 1 from page 2 does not show it.
        if (i == 1 && presenter.totalSteps == 0) {
            CoachSurveyPresenter.SurveyView skipView = presenter.view;
            if (skipView == null) {
                Intrinsics.m("view");
                throw null;
            }
            skipView.showSkipButton();
        }
        // Stored only after the check above, so that check still sees the previous page.
        presenter.totalSteps = i;
        CoachSurveyPresenter.SurveyView hintView = presenter.view;
        if (hintView == null) {
            Intrinsics.m("view");
            throw null;
        }
        hintView.showStepHint(i);
        CoachSurveyPresenter.SurveyView stepView = presenter.view;
        if (stepView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // Every page except the max step shows step content; the max step shows the step title
        // instead.
        if (i != stepView.getMaxStep()) {
            CoachSurveyPresenter.SurveyView contentView = presenter.view;
            if (contentView == null) {
                Intrinsics.m("view");
                throw null;
            }
            contentView.showStepContent();
        } else {
            CoachSurveyPresenter.SurveyView titleView = presenter.view;
            if (titleView == null) {
                Intrinsics.m("view");
                throw null;
            }
            titleView.showStepTitle();
        }
    }
}
