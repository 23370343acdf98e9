package velrato.android.virtuagym.presentation.screen.coach.access.presenter;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

import app.analytics.AnalyticsTracker;
import app.auth.AuthProvider;
import app.auth.credentials.CredentialCallbacks;
import app.auth.smartlock.SmartLockPresenter;
import app.base2.BaseApplication;
import app.base3.LifecycleScopeHolder;
import app.cache.user.sync.UserProfileSyncer;
import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.deeplink.Navigator;
import app.measure.quantity.UserProfile;
import app.device.registration.DeviceRegistration;
import app.preload.FitnessPreloader;
import app.prefs.UserPreferences;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;
import app.userprofile.UserProfileManager;
import auth.AuthenticationResult;
import auth.service.AuthService;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Drives the coach front page: logs the coach in with e-mail and password (or Smart Lock
 * credentials) and lets the coach into the app once the account has coaching features. A login
 * whose account has none is signed out again with a message. All fields are set by the screen.
 */
public final class CoachingAccessPresenter extends LifecycleScopeHolder implements CredentialCallbacks {

    public ResourceResolver resourceRetriever;
    public ColorItem colorItem;
    public FitnessPreloader preloader;
    public AuthService accessRepository;
    public SyncBus syncBus;
    public SyncTaskScheduler syncWorkerManager;
    public UserProfileManager userDetails;
    public AuthProvider authProvider;
    public SmartLockPresenter googleSmartLockPresenter;
    public AnalyticsTracker analyticsTracker;
    public DeviceRegistration deviceRegistration;
    public Navigator navigator;
    public AnalyticsTracker analyticsInteractor;
    public View view;

    /** Sync and error listeners of the screen; cleared when it pauses. */
    public final CompositeSubscription compositeDisposable = new CompositeSubscription();

    public View getView() {
        return view;
    }

    public interface View {
        void closeScreen();

        boolean shouldUseSmartLock();

        void showLoading(String loadingMessage, ColorItem accentColor);

        void hideLoading();

        String getMessage();

        FragmentActivity getHostActivity();

        void showMessageDialog(String title, String message);
    }

    /** Shows a server or access message under the error title. */
    public static void showMessage(CoachingAccessPresenter presenter, String message) {
        presenter.view.showMessageDialog(presenter.resourceRetriever.getString(R.string.error), message);
    }

    /**
     * Logs in; on success the credentials are stored, the device registered and the login sync
     * queued, after which the coach access is checked. A refused login shows the server's message.
     */
    public final void login(String email, String password) {
        view.showLoading(resourceRetriever.getString(R.string.loading), colorItem);
        compositeDisposable.add(accessRepository.loginWithEmail(email, password, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleLoginResult(result, email, password), error -> {
                    view.hideLoading();
                    showMessage(this, resourceRetriever.getString(R.string.signuplogin_login_error));
                }));
    }

    private void handleLoginResult(AuthenticationResult result, String email, String password) {
        if (!result.isSuccessful()) {
            view.hideLoading();
            String message = result.getErrorMessage();
            showMessage(this, message != null ? message : resourceRetriever.getString(R.string.signuplogin_login_error));
            return;
        }
        UserPreferences prefs = BaseApplication.appPrefs;
        prefs.setEmail(email);
        prefs.setPassword(password);
        prefs.setString("profile.authtype", UserPreferences.BASIC_AUTH_TYPE);
        compositeDisposable.add(deviceRegistration.refreshAsync()
                .subscribeOn(Schedulers.io())
                .subscribe(registered -> { }, error -> { }));
        // The signed-in user's profile (clubs, coach clubs) is stored before the login sync; its end
        // (the screen's AccessRetryAction) checks the coach access, a sync error signs out again.
        compositeDisposable.add(storeUserAndQueueLoginSync(result.user, syncWorkerManager)
                .subscribe(stored -> { }, error -> {
                    view.hideLoading();
                    showMessage(this, resourceRetriever.getString(R.string.signuplogin_login_error));
                }));
    }

    /** Stores the signed-in user's profile, then queues the login sync (the member's AccessPresenter does the same). */
    public static Single<Integer> storeUserAndQueueLoginSync(UserProfile user, SyncTaskScheduler syncWorkerManager) {
        return new UserProfileSyncer(user).asSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(stored -> syncWorkerManager.enqueueSyncTask(FitnessSyncType.LOGIN_SYNC.getType()));
    }

    /**
     * Lets the coach in when the account has coaching features; otherwise the session is ended
     * and the coach told so.
     */
    public final void loadCoachAccess() {
        if (userDetails.hasCoachingFeatures()) {
            view.hideLoading();
            view.closeScreen();
            return;
        }
        compositeDisposable.add(authProvider.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    view.hideLoading();
                    showMessage(this, resourceRetriever.getString(R.string.coach_no_access));
                }, error -> view.hideLoading()));
    }

    /** Called after a sync finished: a complete profile is checked for coach access again. */
    public final void retry() {
        if (userDetails.isProfileComplete()) {
            loadCoachAccess();
        }
    }

    @Override
    public void onCredentialRetrieved(Credential credential) {
        login(credential.getId(), credential.getPassword());
    }

    @Override
    public void requestCredentials() {
        googleSmartLockPresenter.requestCredentials();
    }

    @Override
    public FragmentActivity getActivity() {
        return view.getHostActivity();
    }
}
