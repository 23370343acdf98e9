package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

import app.auth.AuthProvider;
import app.auth.credentials.CredentialCallbacks;
import app.auth.smartlock.SmartLockPresenter;
import app.base2.BaseApplication;
import app.base3.LifecycleScopeHolder;
import app.deeplink.Navigator;
import app.measure.quantity.UserProfile;
import app.prefs.UserPreferences;
import app.sync.worker.SyncTaskScheduler;
import auth.AuthenticationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import velrato.access.model.AccessModel;
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;

/**
 * Drives the sign in and sign up of the access screens: it sends the credentials through the
 * access model's AuthService, stores the session on success and tells its view what went wrong
 * otherwise. navigator, view, settings, accessModel, sessionHandler and syncWorkerManager are set by the screen.
 */
public final class AccessPresenter extends LifecycleScopeHolder implements CredentialCallbacks {

    public Navigator navigator;
    public View view;
    public Settings settings;
    public SmartLockPresenter googleSmartLockPresenter;
    public AuthProvider sessionHandler;
    public AccessModel accessModel;
    public SyncTaskScheduler syncWorkerManager;
    /** Optional step that runs before start, e.g. a club choice. */
    public StartDelegate startDelegate;
    /** Optional step that runs after a successful login and before the app opens. */
    public SuccessHandler accessPresenterCallback;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /** The credentials of the last attempt, so a retry (device swap, e-mail in use) can reuse them. */
    public String email = "";
    public String password = "";

    public static View getView(AccessPresenter presenter) {
        return presenter.view;
    }

    /** Default-argument bridge: bit 4 of the mask leaves out the install id. */
    public static void login$default(AccessPresenter presenter, String email, String password, String installId, int mask) {
        if ((mask & 4) != 0) {
            installId = null;
        }
        presenter.login(email, password, installId);
    }

    /**
     * Logs in with e-mail and password; installId names the device to swap out when the account
     * has reached its device limit.
     */
    public final void login(String email, String password, String installId) {
        this.email = email;
        this.password = password;
        if (email.isEmpty() || password.isEmpty()) {
            view.showNoCredentialsMessage();
            return;
        }
        view.showLoggingIn();
        Single<AuthenticationResult> request = accessModel.getAccessRepository().loginWithEmail(email, password, installId);
        subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoginResult, error -> {
                    view.dismissLoading();
                    view.showLoginError(null);
                }));
    }

    /** The OAuth flow is not served here; it logs in with the credentials kept from the last try. */
    public final void loginWithOauth(String installId) {
        login(email, password, installId);
    }

    public final void handleLoginResult(AuthenticationResult result) {
        if (result.isSuccessful()) {
            UserPreferences prefs = BaseApplication.appPrefs;
            prefs.setEmail(email);
            prefs.setPassword(password);
            prefs.setString("profile.authtype", UserPreferences.BASIC_AUTH_TYPE);
            onLoggedIn(result.user);
            return;
        }
        view.dismissLoading();
        if (result.isLimitedDevice() && result.model != null) {
            view.showLimitedDeviceList(result.getErrorMessage(), result.model.limitedDeviceList);
        } else if (result.apiResponse.statusCode == 429) {
            view.showTooManyAttemptsDialog();
        } else {
            view.showLoginError(result.getErrorMessage());
        }
    }

    /**
     * Creates the account with e-mail and password and signs in with it once the server took it.
     */
    public final void signUp(String email, String password) {
        this.email = email;
        this.password = password;
        if (email.isEmpty() || password.isEmpty()) {
            view.showNoCredentialsMessage();
            return;
        }
        view.showSigningUp();
        subscriptions.add(accessModel.getAccessRepository().loginWithEmailAndIp(email, password, Boolean.FALSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.dismissLoading();
                    if (result.isSuccessful()) {
                        login(this.email, this.password, null);
                    } else if (result.isAlreadyInUse()) {
                        view.showAlreadyEmailExistsDialog();
                    } else {
                        view.showLoginError(result.getErrorMessage());
                    }
                }, error -> {
                    view.dismissLoading();
                    view.showLoginError(null);
                }));
    }

    /**
     * The session is stored; the signed-in user's profile is stored and the login sync queued (an OAuth login hands
     * no user), then an optional callback runs, then the app opens.
     */
    public final void onLoggedIn(UserProfile user) {
        Single<?> stored = user != null ? CoachingAccessPresenter.storeUserAndQueueLoginSync(user, syncWorkerManager) : Single.just(null);
        subscriptions.add(stored.subscribe(done -> {
            SuccessHandler callback = accessPresenterCallback;
            if (callback != null) {
                callback.handleSuccess(() -> {
                    startWithDelegate();
                    return Unit.INSTANCE;
                });
            } else {
                startWithDelegate();
            }
        }, error -> {
            view.dismissLoading();
            view.showLoginError(null);
        }));
    }

    private void startWithDelegate() {
        if (startDelegate != null) {
            startDelegate.beforeStart(() -> {
                start();
                return Unit.INSTANCE;
            });
        } else {
            start();
        }
    }

    /** Opens the home screen and closes the access screen. */
    public final void start() {
        view.dismissLoading();
        navigator.openHome();
        view.getActivity().finish();
    }

    @Override
    public void onCredentialRetrieved(Credential credential) {
        login(credential.getId(), credential.getPassword(), null);
    }

    @Override
    public void requestCredentials() {
        googleSmartLockPresenter.requestCredentials();
    }

    @Override
    public FragmentActivity getActivity() {
        return view.getActivity();
    }

    public interface View {
        void showTooManyAttemptsDialog();

        FragmentActivity getActivity();

        boolean isAppleTestAccount(String username, String password);

        void showNetworkError();

        void showServerTimeoutError();

        void showAlreadyEmailExistsDialog();

        void showDeactivateConfirmation(InstallAvailableForSwapJsonModel device);

        void showNoCredentialsMessage();

        void showAccountUnlockedDialog();

        void showLoginError(String message);

        void showLoggingIn();

        void showLoggedOutMessage(String message);

        void showLimitedDeviceList(String message, LimitedDeviceListJsonModel limitedDeviceSwapJsonModel);

        void showSigningUp();

        void dismissLoading();

        void dismissDeviceSwapDialog();

        boolean isOauthEnabled();

        void showCmaAccessError();

        Settings getSettings();

        String getMessage();
    }

    /** Runs before start and calls the given function when start may go on. */
    public interface StartDelegate {
        void beforeStart(Function0<Unit> onStart);
    }

    /** Runs after a successful login and calls the given function when the app may open. */
    public interface SuccessHandler {
        void handleSuccess(Function0<Unit> onSuccess);
    }

    /** What the access screen may use: Google Smart Lock and a progress dialog. */
    public static final class Settings {
        public final boolean smartLockEnabled;
        public final boolean requestCredentialsEnabled;
        public final boolean disconnectGoogleOnDone;
        public final boolean showProgressDialog;

        public Settings(boolean smartLockEnabled, boolean requestCredentialsEnabled, boolean disconnectGoogleOnDone, boolean showProgressDialog) {
            this.smartLockEnabled = smartLockEnabled;
            this.requestCredentialsEnabled = requestCredentialsEnabled;
            this.disconnectGoogleOnDone = disconnectGoogleOnDone;
            this.showProgressDialog = showProgressDialog;
        }

        public static final class Builder {
            private boolean smartLock;
            private boolean disconnect;
            private boolean progress;

            public Builder useGoogleSmartLock() {
                smartLock = true;
                return this;
            }

            public Builder disconnectGoogleOnDone() {
                disconnect = true;
                return this;
            }

            public Builder showProgressDialog() {
                progress = true;
                return this;
            }

            public Settings build() {
                return new Settings(smartLock, smartLock, disconnect, progress);
            }
        }
    }
}
