/*
 * Builds the GET path for fetching banners changed since the last banner sync.
 */
package app.banner.sync;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public class BannerSyncRequest extends GetRequest {

    @Override
    public String urlPath() {
        String lastSyncMillis = String.valueOf(LastSyncPrefs.getLastSync(SyncType.BANNER).getMillis());
        // The sync time is read again on each call, so a stored time of 1000 ms gives
        // content_banners?sync_from=1000&club_id=mine.
        return Uri.parse("content_banners").buildUpon().appendQueryParameter("sync_from", lastSyncMillis).appendQueryParameter("club_id", "mine").build().toString();
    }
}
