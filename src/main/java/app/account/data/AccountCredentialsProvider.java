/*
 * Builds the UserCredentials for the current user in one of three shapes: a Facebook access token
 * with its expiry when the stored auth type is Facebook, otherwise the profile token and session
 * id, with a group id added when data segregation is on.
 */
package app.account.data;

import android.content.Context;

import app.base2.BaseApplication;
import app.auth.api.CredentialsProvider;
import app.auth.api.UserCredentials;
import app.userprofile.UserProfileManager;
import app.prefs.UserPreferences;
import res.R;

import com.facebook.AccessToken;

public final class AccountCredentialsProvider implements CredentialsProvider {
    public Context context;
    public UserProfileManager userDetails;

    @Override
    public UserCredentials getCredentials() {
        if (UserPreferences.FACEBOOK_AUTH_TYPE.equals(BaseApplication.appPrefs.getAuthType())) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            if (accessToken != null) {
                // The expiry is passed as epoch milliseconds in string form, taken from
                // Date.getTime().
                return new UserCredentials(null, null, accessToken.getToken(), String.valueOf(accessToken.getExpires().getTime()), null);
            }
            // With Facebook auth but no current token, every field is null rather than falling
            // back to the profile token.
            return new UserCredentials(null, null, null, null, null);
        }

        // The stored preference wins; the feature flag is only the default
        if (BaseApplication.appPrefs.prefs.getBoolean("authtype.uses_data_segregation",
                userDetails.context.getResources().getBoolean(R.bool.feature_enable_data_segregation))) {
            return new UserCredentials(userDetails.getToken(), userDetails.getSessionId(), null, null,
                    context.getResources().getInteger(R.integer.data_segregation_private_club_group_id));
        }

        return new UserCredentials(userDetails.getToken(), userDetails.getSessionId(), null, null, null);
    }
}
