/*
 * Builds the GET request for the current user with the last user sync time, the app id from
 * appInfo, and a fixed app version as query parameters.
 */
package app.user.request;

import android.net.Uri;

import app.base2.BaseApplication;
import app.core.util.NamedValue;
import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

import velrato.android.virtuagym.Virtuagym;

public class UserUrlRequest extends GetRequest {

    /**
     * User's app info for request.
     */
    public NamedValue appInfo;

    public UserUrlRequest(NamedValue appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public String urlPath() {
        // Read on each call; with 1000 millis and appInfo.value "abc" the result is
        // "user/current?sync_from=1000&app_id=abc&app_version=9.5.9", and a null appInfo throws
        // NullPointerException here.
        String lastSyncTimestamp = String.valueOf(LastSyncPrefs.getLastSync(SyncType.USER).getMillis());
        Uri.Builder builder = Uri.parse("user")
                .buildUpon()
                .appendPath("current")
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .appendQueryParameter("app_id", appInfo.value);
        // the application instance has to exist before the app version is added
        if ((Virtuagym) BaseApplication.instance == null) {
            // Throwing null raises a NullPointerException, so urlPath never returns a URL without
            // the version parameter.
            throw null;
        }
        return builder
                .appendQueryParameter("app_version", "9.5.9")
                .build()
                .toString();
    }
}
