/*
 * Wraps the auth library's email logins in Rx Singles that subscribe on the io scheduler and
 * deliver on the Android main thread. Each successful result passes through LoginResultHandler,
 * which saves the entered credentials and auth type to the app preferences. The password login
 * then also runs PlatformLanguageSender to push the device language; the remember-me login does
 * not. authService must be set before either login is called, and languageRepository before
 * loginWithPassword.
 */
package app.core.common.data.auth.login;

import rx.Single;
import rx.functions.Func1;

import app.core.common.data.auth.PlatformLanguageSender;

import app.base2.BaseApplication;
import auth.AuthenticationResult;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.prefs.UserPreferences;
import app.auth.AuthType;

import app.common.util.CommonUtilsKt;

import rx.schedulers.Schedulers;

public class AuthService {
    public auth.service.AuthService authService;
    public UserRepository languageRepository;

    /* Login with password, then handle response and return the result */
    public Single<AuthenticationResult> loginWithPassword(final String username, final String password, String gcmToken) {
        // The credentials are saved before the language update runs, because the two maps run in
        // that order. The gcmToken goes straight to the auth service.
        return this.authService.loginWithEmail(username, password, gcmToken).map(new LoginResultHandler(username, password)).map(new PlatformLanguageSender(this.languageRepository)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /* Login with remember state, then handle response and return the result */
    public Single<AuthenticationResult> loginWithRemember(final String username, final String password, Boolean isChecked) {
        // isChecked is forwarded to the IP-aware login. No language update follows, so
        // languageRepository is not used here.
        return this.authService.loginWithEmailAndIp(username, password, isChecked).map(new LoginResultHandler(username, password)).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the username and password the user typed, so they are stored only after the server
     * accepts them.
     */
    public class LoginResultHandler implements Func1 {
        public final String username;
        public final String password;

        public LoginResultHandler(String user, String password) {
            this.username = user;
            this.password = password;
        }

        /* Store the credentials and clear the stored account error after a successful login */
        @Override
        public Object call(Object o) {
            AuthenticationResult authResult = (AuthenticationResult) o;
            if (authResult.isSuccessful()) {
                UserPreferences userPreferences = BaseApplication.appPrefs;
                // The auth type is stored as the basic-auth value, matching the email and password
                // saved just after.
                String authType = AuthType.AUTH_TYPE_BASIC_AUTH.toString();
                CommonUtilsKt.putStringPreference(userPreferences.prefs, "profile.authtype", authType);
                BaseApplication.appPrefs.setEmail(this.username);
                BaseApplication.appPrefs.setPassword(this.password);
                // Drops any account error kept under the acount_error key, so it does not outlive
                // a successful login.
                CommonUtilsKt.removePreference(BaseApplication.appPrefs.prefs, "acount_error");
            }
            // Failed results pass through with nothing stored, so callers must check isSuccessful
            // themselves.
            return authResult;
        }
    }
}
