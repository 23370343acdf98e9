/*
 * Device-activation login request that reports VG OAuth as its auth type; it reads the club id
 * from AppSettings and passes str to the parent unchanged.
 */
package app.login.request;

import app.core.util.NamedValue;
import app.auth.AuthType;
import app.startup.AppSettings;
import app.activation.url.DeviceActivationUrl;

import o1.v.c.Intrinsics;

public final class OauthLoginRequest extends DeviceActivationUrl {
    public OauthLoginRequest(NamedValue appPackage, String str) {
        super(appPackage, AppSettings.clubId, str);
        Intrinsics.e(appPackage, "appPackage");
    }

    @Override
    public AuthType getAuthType() {
        return AuthType.AUTH_TYPE_VG_OAUTH;
    }
}
