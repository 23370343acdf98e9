/*
 * Handles the result of an OAuth token request. With a response, it updates the shared auth state
 * with the response and exception, saves the auth type preference and tells the access presenter
 * that login finished. Without a response, it shows the exception's message on the login view. It
 * reads the controller's context, accessPresenter and view fields when the callback fires, so
 * those must be assigned by then. Any of them still unset throws an uninitialized-property
 * exception instead of reporting the result.
 */
package access.login;

import android.content.Context;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.base2.BaseApplication;
import app.prefs.UserPreferences;

import oauth.auth.state.AuthStateManager;

import app.common.util.CommonUtilsKt;

import net.openid.appauth.AuthorizationException;

import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public final class AuthorizationResultHandler implements AuthorizationService.TokenResponseCallback {
    public final LoginController loginController;

    public AuthorizationResultHandler(LoginController controller, AuthorizationService service) {
        this.loginController = controller;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse response, AuthorizationException authorizationException) {
        if (response != null) {
            AuthStateManager.Companion companion = AuthStateManager.Companion;
            Context context = this.loginController.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The auth state is keyed by context through getInstance, so this updates the same
            // state that LoginController.startLogin later checks with isAuthorized.
            companion.getInstance(context).update(response, authorizationException);
            this.loginController.getClass();
            UserPreferences appPrefs = BaseApplication.appPrefs;
            String oauthType = UserPreferences.VG_OAUTH_TYPE;
            // Saves the VG_OAUTH_TYPE value under the "profile.authtype" key, so the stored auth
            // type is set only after a successful token response.
            CommonUtilsKt.putStringPreference(appPrefs.prefs, "profile.authtype", oauthType);
            AccessPresenter accessPresenter = this.loginController.accessPresenter;
            if (accessPresenter != null) {
                AccessPresenter.View presenterView = accessPresenter.view;
                if (presenterView != null) {
                    // The view switches to its logging-in display before onLoggedIn runs;
                    // onLoggedIn gets a null argument on this path.
                    presenterView.showLoggingIn();
                    accessPresenter.onLoggedIn(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                throw null;
            }
        } else {
            LoginController.LoginView loginView = this.loginController.view;
            if (loginView != null) {
                // A null response is taken to mean the exception is present; if both are null,
                // this check throws instead of showing an error.
                Intrinsics.checkNotNull(authorizationException);
                loginView.showError("authorization failed: " + authorizationException.getMessage());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
