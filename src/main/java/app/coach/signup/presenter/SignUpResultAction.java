/*
 * Handles the sign-in result requested by onCreateAccount along one of four paths. A null result
 * shows a generic error. Success records a signup event with method email and continues with
 * registerNewCoach. A network error hides progress and shows the network message. Any other
 * failure hides progress and shows the result's own error message. None of these paths logs out.
 */
package app.coach.signup.presenter;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import auth.AuthenticationResult;

import o1.v.c.Intrinsics;

public final class SignUpResultAction<T> implements rx.functions.Action1 {
    public final RegisterNewCoachPresenter presenter;

    public SignUpResultAction(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void call(Object o) {
        AuthenticationResult user = (AuthenticationResult) o;
        RegisterNewCoachPresenter presenter2 = this.presenter;
        if (user == null) {
            // showError(null) hides progress and shows the view's error with no message text.
            presenter2.showError(null);
            return;
        }
        if (user.isSuccessful()) {
            EventParameters parameters = new EventParameters();
            // The event is tracked before registerNewCoach, so it is recorded even if the profile
            // update later fails.
            parameters.put(AnalyticsParameter.METHOD, "email");
            AnalyticsTracker analyticsTracker = presenter2.analyticsInteractor;
            if (analyticsTracker != null) {
                analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_SIGNUP_SUCCESSFUL, parameters);
                presenter2.registerNewCoach();
                return;
            }
            Intrinsics.m("analyticsInteractor");
            throw null;
        } else if (user.isNetworkError()) {
            RegisterNewCoachPresenter.RegisterCoachView view = presenter2.view;
            if (view != null) {
                view.hideProgress();
                RegisterNewCoachPresenter.RegisterCoachView view2 = presenter2.view;
                if (view2 != null) {
                    // The view must still be set here, or the call throws.
                    view2.showNetworkError();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            RegisterNewCoachPresenter.RegisterCoachView view3 = presenter2.view;
            if (view3 == null) {
                Intrinsics.m("view");
                throw null;
            }
            view3.hideProgress();
            String userMessage = user.getErrorMessage();
            RegisterNewCoachPresenter.RegisterCoachView view4 = presenter2.view;
            if (view4 != null) {
                view4.showErrorMessage(userMessage);
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }
}
