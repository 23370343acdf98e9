/*
 * Device-activation login request for email and password: it reports basic auth and returns the
 * email as the user name and the password as the session token.
 */
package app.login.request;

import app.core.util.NamedValue;
import app.auth.AuthType;
import app.startup.AppSettings;
import app.activation.url.DeviceActivationUrl;

import o1.v.c.Intrinsics;

public final class BasicAuthLoginRequest extends DeviceActivationUrl {
    public final String email;

    public final String password;

    public BasicAuthLoginRequest(NamedValue appPackage, String email, String password, String str) {
        // The club id is read from AppSettings when the request is built, not passed in by
        // callers; str goes to the parent unchanged.
        super(appPackage, AppSettings.clubId, str);
        Intrinsics.e(email, "email");
        Intrinsics.e(password, "password");
        Intrinsics.c(appPackage);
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
