/*
 * Builds the relative GET path for incremental sync of club activity definitions.
 */
package activity.definition.url;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public final class ClubActivityDefinitionUrl extends GetRequest {

    @Override
    public String urlPath() {
        // Reads the ACTIVITY_DEFINITION_CLUB sync time, so this list keeps its own sync point,
        // separate from the general and mine lists.
        String syncFrom = String.valueOf(LastSyncPrefs.getLastSync(SyncType.ACTIVITY_DEFINITION_CLUB).getMillis());
        return Uri.parse("activity/definition/club")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build()
                .toString();
    }
}
