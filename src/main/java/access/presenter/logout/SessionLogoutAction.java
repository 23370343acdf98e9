/*
 * Works as an Rx error action. It casts the received value to ApiException2, captures its detail,
 * then subscribes to the presenter's sessionHandler logout through ViewUtils.subscribe.
 * LoginAfterLogoutAction later shows the captured detail. The presenter's sessionHandler must be
 * set before call runs; otherwise an uninitialized-property exception is thrown and no logout
 * happens.
 */
package access.presenter.logout;

import rx.Single;
import rx.functions.Action1;

import app.core.view.ViewUtils;
import app.account.data.error.ApiException2;
import app.auth.AuthProvider;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles an API error by logging the session out, then reporting the error's detail once logout
 * succeeds.
 */
public final class SessionLogoutAction<T> implements Action1 {
    public final AccessPresenter presenter;

    public SessionLogoutAction(AccessPresenter accessPresenter) {
        this.presenter = accessPresenter;
    }

    @Override
    public final void call(Object obj) {
        // Any value that is not an ApiException2 fails here with a ClassCastException.
        ApiException2 apiError = (ApiException2) obj;
        Intrinsics.checkNotNullExpressionValue(apiError, "it");
        // Read before logout starts, so the message survives into the callback whatever logout
        // emits.
        String detail = apiError.getDetail();
        AuthProvider authProvider = this.presenter.sessionHandler;
        if (authProvider != null) {
            Single session = authProvider.logout();
            Intrinsics.checkNotNullExpressionValue(session, "sessionHandler.logout()");
            ViewUtils.subscribe(session, new LoginAfterLogoutAction(this, detail));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionHandler");
        throw null;
    }
}
