/*
 * Error callback for an Rx stream: on an API error it logs the session out, then shows the error's
 * detail text once logout completes. The detail is read before logout starts and is handed to
 * LogoutErrorHandler, which hides the loading state and displays it.
 */
package app.coach.access.presenter;

import rx.functions.Action1;

import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;

import app.account.data.error.ApiException2;
import app.auth.AuthProvider;
import app.core.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HttpErrorHandler<T> implements Action1 {
    public final CoachingAccessPresenter presenter;

    public final void call(Object error) {
        Intrinsics.checkExpressionValueIsNotNull(error, "httpError");
        ApiException2 httpError = (ApiException2) error;
        String statusMessage = httpError.getDetail();
        // The presenter's auth provider must be set before any error arrives, because a null
        // provider throws here and logout never starts.
        AuthProvider sessionHandler = presenter.authProvider;
        if (sessionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionHandler");
        }

        rx.Single logout = sessionHandler.logout();
        Intrinsics.checkExpressionValueIsNotNull(logout, "sessionHandler.logout()");
        ViewUtils.subscribe(logout, new LogoutErrorHandler(this, statusMessage));
    }

    public HttpErrorHandler(CoachingAccessPresenter presenter) {
        this.presenter = presenter;
    }
}
