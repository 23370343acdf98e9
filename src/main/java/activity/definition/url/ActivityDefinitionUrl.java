/*
 * Builds the relative GET path for incremental sync of all activity definitions.
 */
package activity.definition.url;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public final class ActivityDefinitionUrl extends GetRequest {

    @Override
    public String urlPath() {
        // The stored last-sync time is sent in milliseconds, so a stored 1500 gives
        // activity/definition?sync_from=1500.
        String syncFrom = String.valueOf(LastSyncPrefs.getLastSync(SyncType.ACTIVITY_DEFINITION).getMillis());
        return Uri.parse("activity/definition")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build()
                .toString();
    }
}
