/*
 * Builds a GET request for one club's goals under API version V1, with the stored last sync time
 * for club goals attached as the sync_from query parameter.
 */
package app.club.goals;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public final class ClubGoalsRequest extends GetRequest {

    public final long clubId;

    public ClubGoalsRequest(final long clubId) {
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        // Read on each urlPath call, so the URL carries the latest stored time; with clubId 42 and
        // 1000 millis the result is "club/42/goals?sync_from=1000".
        String lastSyncTimestamp = String.valueOf(LastSyncPrefs.getClubLastSync(SyncType.CLUB_GOALS, clubId).getMillis());

        String path = String.format("club/%s/goals", clubId);
        return Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .build()
                .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
