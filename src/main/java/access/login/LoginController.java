/*
 * Holds the collaborators for a login screen and decides what a login request does. The screen
 * reaches it through its LoginView interface, and the access presenter does the actual login.
 * startLogin reads view, context and accessPresenter, and AuthorizationResultHandler reads the
 * same fields, so they must be assigned before either runs.
 */
package access.login;

import app.deeplink.Navigator;
import android.content.Context;

import velrato.access.model.AccessModel;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.analytics.AnalyticsTracker;

import oauth.auth.state.AuthStateManager;

import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;

public final class LoginController {
    /**
     * Used to look up the AuthStateManager instance, both here and in AuthorizationResultHandler.
     */
    public Context context;
    public Navigator navigator;
    public AccessModel accessModel;
    public AnalyticsTracker eventTracker;
    /**
     * Screen-side contract: it supplies the typed credentials and login state and shows loading,
     * errors and forms; every branch of startLogin goes through it.
     */
    public LoginView view;
    public AccessPresenter accessPresenter;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface LoginView {
        String getEmail();

        String getPassword();

        void hideKeyboard();

        void hideLoading();

        boolean isLoginPending();

        boolean isNetworkAvailable();

        boolean isPasswordVisible();

        boolean isRegistering();

        void showError(String str);

        void showLoading();

        void showLoginForm();

        void showRegistration();
    }

    /**
     * With a login pending, the outcome depends on the stored auth state: an unauthorized state
     * reopens the login form, and an authorized one shows an error. Otherwise it submits the typed
     * credentials, but only when both are non-empty.
     */
    public final void startLogin() {
        LoginView loginView = this.view;
        if (loginView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else if (loginView.isLoginPending()) {
            AuthStateManager.Companion companion = AuthStateManager.Companion;
            Context currentContext = this.context;
            if (currentContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The auth state comes from the same context-keyed manager that
            // AuthorizationResultHandler updates after a token response.
            if (!companion.getInstance(currentContext).getAuthState().isAuthorized()) {
                LoginView formView = this.view;
                if (formView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                } else {
                    formView.showLoginForm();
                    return;
                }
            } else {
                LoginView errorView = this.view;
                if (errorView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                } else {
                    errorView.showError("User is already logged in");
                    return;
                }
            }
        } else {
            LoginView emailSource = this.view;
            if (emailSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            String email = emailSource.getEmail();
            LoginView passwordSource = this.view;
            if (passwordSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            String password = passwordSource.getPassword();
            // Emptiness is judged by length only, so a password of a single space, length 1,
            // passes. An email "" with password "x" fails and falls through silently.
            boolean hasEmail = email.length() > 0;
            boolean hasPassword = password.length() > 0;
            // If either field is empty, nothing is shown and no loading starts; the method just
            // returns.
            if (hasEmail && hasPassword) {
                LoginView loadingView = this.view;
                if (loadingView != null) {
                    loadingView.showLoading();
                    AccessPresenter presenter = this.accessPresenter;
                    if (presenter != null) {
                        // mask 4: the third argument takes its default value
                        AccessPresenter.login$default(presenter, email, password, null, 4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
        }
    }
}
