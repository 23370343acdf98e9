/*
 * An Rx Action1 that holds a CoachSurveyPresenter as target and ignores its argument. Variant 0
 * moves the survey back one step. Variant 1 marks the presenter as navigating back, then shows the
 * finish button, hides loading and shows step hint 0. Variant 1 reads the presenter's view field
 * again before each of its three calls.
 */
package unnamed;

import app.coach.signup.presenter.CoachSurveyPresenter;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class ViewStateAction<T> implements Action1<Object> {
    public final int variant;
    public final Object target;

    public ViewStateAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // d3.t.Action1
    public final void call(Object it) {
        switch (this.variant) {
            case 0:
                ((CoachSurveyPresenter) this.target).goToPreviousStep();
                return;
            case 1:
                CoachSurveyPresenter coachSurveyPresenter = (CoachSurveyPresenter) this.target;
                // The flag is set before the view is checked, so it stays true even when a missing
                // view makes the branch throw.
                coachSurveyPresenter.isBackNavigation = true;
                CoachSurveyPresenter.SurveyView surveyView = coachSurveyPresenter.view;
                if (surveyView != null) {
                    surveyView.showFinishButton();
                    CoachSurveyPresenter.SurveyView surveyView2 = coachSurveyPresenter.view;
                    if (surveyView2 != null) {
                        surveyView2.hideLoading();
                        CoachSurveyPresenter.SurveyView surveyView3 = coachSurveyPresenter.view;
                        if (surveyView3 != null) {
                            // The calls run in order: finish button, hide loading, then hint index
                            // 0. If the view is null at any check, the calls already made stay
                            // done and the branch throws.
                            surveyView3.showStepHint(0);
                            return;
                        }
                    }
                }
                Intrinsics.m("view");
                throw null;
            default:
                throw null;
        }
    }
}
