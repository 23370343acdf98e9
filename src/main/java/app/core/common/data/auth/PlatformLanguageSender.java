/*
 * Acts as an Rx map step placed after login. On a successful authentication it sets the returned
 * user's language to the default supported locale and sends the profile update. It then passes the
 * same result on unchanged.
 */
package app.core.common.data.auth;

import rx.functions.Func1;

import app.base2.BaseApplication;
import auth.AuthenticationResult;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.measure.quantity.UserProfile;
import app.sync4.TimedAction;
import app.rx.ErrorLogger;
import app.activitydefinition.sync.SupportedLocales;

public class PlatformLanguageSender implements Func1 {
    public UserRepository api;

    public PlatformLanguageSender(UserRepository api) {
        this.api = api;
    }

    /* Send the device language to the server after a successful authentication */
    @Override
    public Object call(Object o) {
        AuthenticationResult authResult = (AuthenticationResult) o;
        // A missing dev.act_as_user preference counts as false; when it is true, the profile is
        // left untouched.
        if (authResult.isSuccessful() && !BaseApplication.appPrefs.prefs.getBoolean("dev.act_as_user", false)) {
            UserProfile user = authResult.user;
            user.language = SupportedLocales.getDefaultSupportedLocale().getLanguage();
            user.getLastModified();
            // The update is fire-and-forget. Its outcome is only timed or logged, and the result
            // returned below does not wait for it.
            this.api.updateUser(user).subscribe(new TimedAction("platform language sent"), new ErrorLogger());
        }
        return authResult;
    }
}
