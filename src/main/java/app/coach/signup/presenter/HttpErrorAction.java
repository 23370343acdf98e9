/*
 * Handles an API error by showing its detail text on the presenter's view and then logging out.
 * Unlike showError, the detail is passed on as it is, without hiding progress or turning empty
 * text into null.
 */
package app.coach.signup.presenter;

import app.account.data.error.ApiException2;

import o1.v.c.Intrinsics;

public final class HttpErrorAction<T> implements rx.functions.Action1 {
    public final RegisterNewCoachPresenter presenter;

    public HttpErrorAction(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void call(Object obj) {
        ApiException2 httpError = (ApiException2) obj;
        Intrinsics.d(httpError, "httpError");
        String message = httpError.getDetail();
        RegisterNewCoachPresenter.RegisterCoachView view = this.presenter.view;
        if (view != null) {
            view.showErrorMessage(message);
            this.presenter.logout();
            return;
        }
        Intrinsics.m("view");
        throw null;
    }
}
