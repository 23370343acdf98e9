/*
 * Keeps the access and refresh tokens encrypted in app preferences under fixed keys. The micro
 * services client shares one instance between the token refresh interactor, the authenticator and
 * the access token interceptor.
 */
package app.account.data;

import app.auth.token.AuthTokenInteractor;
import app.base2.BaseApplication;

public final class AuthTokenStore implements AuthTokenInteractor {
    @Override
    public String getRefreshToken() {
        String decryptedString = BaseApplication.appPrefs.getDecryptedString("profile.authentication_refresh_token");
        // A missing token comes back as the literal text "empty", never null, so callers always
        // get a non-null string.
        return decryptedString == null ? "empty" : decryptedString;
    }

    @Override
    public String getAccessToken() {
        String accessToken = BaseApplication.appPrefs.getDecryptedString("profile.authentication_access_token");
        return accessToken == null ? "empty" : accessToken;
    }

    @Override
    public void setAccessToken(String newAccessToken) {
        // This overwrites the stored value, so a new access token replaces the old one.
        BaseApplication.appPrefs.setEncryptedString("profile.authentication_access_token", newAccessToken);
    }

    @Override
    public void setRefreshToken(String newRefreshToken) {
        BaseApplication.appPrefs.setEncryptedString("profile.authentication_refresh_token", newRefreshToken);
    }
}
