package app.login.restricted;

import androidx.annotation.Nullable;

import rx.Single;

import app.activation.url.DeviceActivationUrl;
import app.common.di.ResourceResolver;
import app.core.util.NamedValue;
import app.measure.quantity.UserProfile;
import app.startup.AppSettings;

import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import velrato.android.common.domain.api.user.requester.UserRepository;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Uses a club-restricted request for the login state when login is restricted to the club,
 * otherwise falls back to the default behaviour.
 */
public class RestrictedLoginLoader extends UserRepository implements UserRemoteSource {

    public NamedValue apiClient;

    public ResourceResolver preferences;

    @Nullable
    @Override
    public Single<UserProfile> getCurrentUser() {
        // The club-restriction flag comes from a boolean resource, so it is fixed per build
        // instead of per user.
        boolean isLoginRestrictedToClub = preferences.getBoolean(R.bool.is_login_restricted_to_club);
        if (isLoginRestrictedToClub) {
            // The restricted request passes the launch count and null for its last argument.
            return executeRequest(new DeviceActivationUrl(apiClient, AppSettings.launchCount, null));
        } else {
            return super.getCurrentUser();
        }
    }
}
