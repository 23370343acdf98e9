/*
 * Writes a response's method, URL, status code and body to Crashlytics through the redacting
 * logger, then sets a shared-preference flag when the response reports an account error.
 */
package app.account.data.error;

import android.preference.PreferenceManager;

import app.base2.BaseApplication;
import app.account.data.CursorUtils;
import app.api.response.ResponseData;

public class RequestLogger {

    public void logRequest(ResponseData response) {
        CursorUtils.logRedactedRequest("Request Method", response.requestMethod);
        CursorUtils.logRedactedRequest("Request URL", response.requestUrl);
        CursorUtils.logRedactedRequest("Response StatusCode", "" + response.getStatusCode());
        CursorUtils.logRedactedRequest("Response Body", response.body);
        response.parseError();
        if(response.isAccountError()) {
            // The flag is only ever set to true here, and apply writes it asynchronously.
            PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance)
                    .edit().putBoolean("acount_error", true).apply();
        }
    }


}
