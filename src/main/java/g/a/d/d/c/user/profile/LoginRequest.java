/*
 * Builds the login JSON body: credentials plus the device's supported locale, the default time
 * zone and a fixed android origin, with the IP address added through putStringIfNotEmpty.
 */
package g.a.d.d.c.user.profile;

import app.account.data.CursorUtils;
import app.core.common.data.api.SafeJsonObject;
import app.activitydefinition.sync.SupportedLocales;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

public class LoginRequest extends SafeJsonObject {

    public LoginRequest(String username, String password, String ipAddress) {

        try {
            Locale defaultLocale = SupportedLocales.getDefaultSupportedLocale();

            put("email", username);
            put("password", password);
            put("lang", defaultLocale.getLanguage());
            put("locale", defaultLocale.toString());
            put("timezone", TimeZone.getDefault().getID());
            put("origin", "android");
            putStringIfNotEmpty("ipaddress", ipAddress);

        } catch (JSONException e) {
            // On a JSONException the keys put so far stay in the object; only the exception's
            // cause is logged.
            CursorUtils.logException(new Throwable(e.getCause()));
        }
    }
}
