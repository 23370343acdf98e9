/*
 * Builds the member access screen in onCreate. One AccessModel is created and given to both the
 * AccessPresenter and the LoginController, so sign-in and the presenter's work share the same
 * model. The activity is itself the controller's view: the controller reads the e-mail and
 * password from it and calls back to show loading, errors or the form. The sign-in button starts
 * the login, the password field's done action goes to a CmaPasswordSubmitListener, and the
 * remaining buttons and showRegistration go through CmaAccessNavigationAction with a numeric code.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import access.cma.password.CmaPasswordSubmitListener;
import access.login.LoginController;
import app.access.login.AccessView;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import unnamed.CmaAccessNavigationAction;
import velrato.access.model.AccessModel;
import velrato.android.common.presentation.widget.password.PasswordView;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The access screen of a member: sign in with e-mail and password, or go on to sign up. It is the
 * screen the app opens when no one is signed in, and the one a sign out returns to (with the
 * reason in "extra_logged_message").
 */
public class CmaAccessActivity extends SystemUiActivity implements LoginController.LoginView {

    /** Kotlin-style companion: the intent extras of this screen. */
    public static final Companion Companion = new Companion();
    /**
     * Lower-case alias of the same Companion instance, so both spellings read the same extras.
     */
    public static final Companion companion = Companion;

    public static final class Companion {
        /**
         * An instance field, not a static constant, so it is read through the Companion object.
         */
        public final String EXTRA_LOGGED_MESSAGE = "extra_logged_message";
    }

    public AccessPresenter presenter;
    public LoginController loginController;
    public final AccessView accessView = new AccessView();

    private EditText emailField;
    private PasswordView passwordField;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cma_access);

        // The cast expects the factory to return an AccessComponentImpl for this activity; any
        // other component makes onCreate throw ClassCastException.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        AccessModel accessModel = new AccessModel();
        accessModel.setAccessRepository(component.parentComponent.getSyncService());
        accessModel.setPreloader(component.createFitnessPreloader());
        presenter = new AccessPresenter();
        presenter.lifecycle = component.lifecycleProvider.get();
        presenter.navigator = component.httpClientProvider();
        presenter.sessionHandler = component.parentComponent.authProvider();
        presenter.accessModel = accessModel;
        presenter.syncWorkerManager = component.createSyncWorkerManager();

        // The access view gets its activity, dialog factory and accent color before bindPresenter
        // ties it to the presenter with the progress dialog enabled.
        accessView.activity = this;
        accessView.dialogFactory = component.createDialogFactory();
        accessView.accentColor = component.parentComponent.colorItem();
        // Smart Lock needs Play services; a member's access screen does not ask for it.
        accessView.bindPresenter(presenter, new AccessPresenter.Settings.Builder().showProgressDialog().build());

        // The controller reuses the presenter's navigator and the same accessModel, and with view
        // set to this it calls the LoginView methods below.
        loginController = new LoginController();
        loginController.context = this;
        loginController.navigator = presenter.navigator;
        loginController.accessModel = accessModel;
        loginController.view = this;
        loginController.accessPresenter = presenter;

        // Views are looked up only after setContentView, since findViewById finds nothing before
        // the layout is inflated.
        emailField = findViewById(R.id.email_edit_text);
        passwordField = findViewById(R.id.password_edit_text);
        errorText = findViewById(R.id.error_text);
        passwordField.setOnActionDoneListener(new CmaPasswordSubmitListener(this));
        findViewById(R.id.sign_in_button).setOnClickListener(v -> loginController.startLogin());
        findViewById(R.id.forgot_password_button).setOnClickListener(v -> presenter.navigator.openPasswordReset());
        findViewById(R.id.login_button).setOnClickListener(v -> new CmaAccessNavigationAction(1, this).invoke());
        findViewById(R.id.sign_up_button).setOnClickListener(v -> new CmaAccessNavigationAction(2, this).invoke());
        // The three navigation buttons differ only in the code they pass. Sign up passes 2, the
        // same code showRegistration uses.
        findViewById(R.id.info_button).setOnClickListener(v -> new CmaAccessNavigationAction(0, this).invoke());
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions before super.onDestroy so no pending result reaches
        // the destroyed screen.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    public final LoginController getLoginController() {
        return loginController;
    }

    public final AccessPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getEmail() {
        // The e-mail is trimmed of surrounding spaces, while the password below is passed exactly
        // as typed.
        return emailField.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordField.getText().toString();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the password field's window token, and hiding applies to the whole window, not just
        // that field.
        manager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
    }

    @Override
    public void hideLoading() {
        accessView.dismissLoading();
    }

    /** A sign-in is underway: its loading dialog is shown. */
    @Override
    public boolean isLoginPending() {
        // loadingDialog may be null, so it is checked before isShowing.
        return accessView.loadingDialog != null && accessView.loadingDialog.isShowing();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    @Override
    public boolean isPasswordVisible() {
        // Always false, so the controller never treats the password as shown here.
        return false;
    }

    @Override
    public boolean isRegistering() {
        // Always false, so a login from this screen is never treated as a registration.
        return false;
    }

    @Override
    public void showError(String str) {
        errorText.setText(str);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        hideKeyboard();
        // Hides the keyboard and clears any error left from an earlier attempt.
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showLoginForm() {
        emailField.requestFocus();
    }

    @Override
    public void showRegistration() {
        // Takes the same action as the sign up button.
        new CmaAccessNavigationAction(2, this).invoke();
    }
}
