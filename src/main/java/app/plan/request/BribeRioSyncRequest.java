/*
 * Builds the GET path for plan instances changed since the last plan-instance sync.
 */
package app.plan.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public class BribeRioSyncRequest extends GetRequest {

    @Override
    public String urlPath() {
        String time = String.valueOf(getLastSyncTime());
        String url = Uri.parse("plan/instance").buildUpon().appendQueryParameter("sync_from", time).build().toString();
        return url;
    }

    /**
     * Reads the stored plan-instance sync time in milliseconds. For example, 1000 makes urlPath
     * return plan/instance?sync_from=1000.
     */
    public long getLastSyncTime() {
        return LastSyncPrefs.getLastSync(SyncType.PLAN_INSTANCE).getMillis();
    }
}
