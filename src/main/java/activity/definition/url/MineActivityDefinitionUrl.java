/*
 * Builds the relative GET path for incremental sync of the user's own activity definitions.
 */
package activity.definition.url;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public final class MineActivityDefinitionUrl extends GetRequest {

    @Override
    public String urlPath() {
        // Reads the ACTIVITY_DEFINITION_MINE sync time, so this list keeps its own sync point,
        // separate from the general and club lists.
        String syncFrom = String.valueOf(LastSyncPrefs.getLastSync(SyncType.ACTIVITY_DEFINITION_MINE).getMillis());
        return Uri.parse("activity/definition/mine")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build()
                .toString();
    }
}
