/*
 * A token refresh callback whose refreshToken does nothing, so a refresh notification has no
 * effect here.
 */
package app.account.data;

import app.auth.token.TokenRefreshCallback;

public final class AuthFailedListener implements TokenRefreshCallback {
    @Override
    public void refreshToken() {
    }
}
