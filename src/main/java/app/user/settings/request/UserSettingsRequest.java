/*
 * Describes a V1 GET of user settings that passes the last recorded settings sync time as
 * sync_from, optionally scoped to one club.
 */
package app.user.settings.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

@SuppressWarnings("WeakerAccess")
public class UserSettingsRequest extends GetRequest
{
    public long clubId;

    public UserSettingsRequest(long clubId)
    {
        this.clubId = clubId;
    }

    @Override
    public String urlPath()
    {
        // The sync time is read each time urlPath runs, so the path uses the stored value at that
        // moment, not at construction.
        long lastSyncTimestamp = LastSyncPrefs.getLastSync(SyncType.USER_SETTINGS).getMillis();

        Uri.Builder uriBuilder = Uri
            .parse("user/settings")
            .buildUpon()
            .appendQueryParameter("sync_from", "" + lastSyncTimestamp);

        // club_id is added only for a positive id; 0 or less leaves it out.
        if (clubId > 0)
        {
            uriBuilder.appendQueryParameter("club_id", "" + clubId);
        }

        return uriBuilder
            .build()
            .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion()
    {
        return ApiRequest.ApiVersion.V1;
    }
}
