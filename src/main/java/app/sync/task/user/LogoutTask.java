/*
 * Signs the user out on the device. It clears the profile, usersettings and coach preference
 * groups, saves a null auth state through AuthStateManager using the owning UserSyncTask's
 * context, and logs out of Facebook. It then emits a null success value. UserSyncTask creates it
 * and supplies the context.
 */
package app.sync.task.user;

import oauth.auth.state.AuthStateManager;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;

import com.facebook.login.LoginManager;

import rx.Single;
import rx.SingleSubscriber;

public class LogoutTask implements Single.OnSubscribe {
    public final UserSyncTask source;

    public LogoutTask(UserSyncTask source) {
        this.source = source;
    }

    // Clears the cached user data and signs out of Facebook
    @Override
    public void call(Object o) {
        // The subscriber arrives untyped, because this class implements the raw
        // Single.OnSubscribe.
        final SingleSubscriber singleSubscriber = (SingleSubscriber) o;

        UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "profile.");
        UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "usersettings.");
        UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "coach.");
        final UserSyncTask source = this.source;
        if (source == null) {
            // Reached after the preferences are already cleared, so a null source leaves them
            // cleared but skips the auth and Facebook steps.
            throw null;
        }
        AuthStateManager.getInstance(source.context).save(null);

        // Any exception from the Facebook logout, including the NullPointerException below, is
        // swallowed, so onSuccess still runs.
        try {
            if (BaseApplication.appPrefs == null) {
                throw null;
            }
            LoginManager.getInstance().logOut();
        } catch (Exception ignore) {

        }

        // No count exists for a logout, so success carries null.
        singleSubscriber.onSuccess(null);
    }

}
