/*
 * Builds a GET request for notifications since the last stored notification sync, for a fixed
 * Android app id and capped at 50 results.
 */
package app.notification.request;

import android.net.Uri;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.GetRequest;
import app.sync.cache.NotificationSyncType;

import elritec.activity.ActivitySyncStore;

public class NotificationListRequest extends GetRequest {

    @Override
    public String urlPath() {

        // The sync time is read on each urlPath call, so every call reflects the latest stored
        // sync.
        String syncFrom = String.valueOf(
                ActivitySyncStore.getByKey(NotificationSyncType.NOTIFICATION).getMillis());

        // For a last sync of 2000 this sends sync_from=2000 and max_results=50 alongside the app
        // id.
        return Uri.parse("notifications").buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .appendQueryParameter("android_app_id", "com.example.client.android")
                .appendQueryParameter("max_results", String.valueOf(50))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }
}
