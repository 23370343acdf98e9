/*
 * UserRequest for basic auth. The email is returned as the user name and the password as the
 * session token, while the LoginRequest params and the boolean flag are handed to the superclass.
 */
package auth;

import app.auth.AuthType;
import app.user.request.UserRequest;

import g.a.d.d.c.user.profile.LoginRequest;

public final class BasicAuthRequest extends UserRequest {
    private final String email;
    private final String password;

    public BasicAuthRequest(String email, String password, LoginRequest params, boolean useBackupServer) {
        super(params, useBackupServer);
        this.email = email;
        this.password = password;
    }

    @Override
    public AuthType getAuthType() {
        return AuthType.AUTH_TYPE_BASIC_AUTH;
    }

    @Override
    public String getUserName() {
        return this.email;
    }

    @Override
    public String getSessionToken() {
        return this.password;
    }
}
