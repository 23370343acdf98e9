/*
 * Builds the GET path for the groups the club has joined, starting from the last recorded GROUPS
 * sync point.
 */
package g.a.d.d.c.group.request;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public final class JoinedGroupsRequest extends GetRequest {

    public final long clubId;

    public JoinedGroupsRequest(long clubId) {
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        // The sync point is read each time urlPath runs, so a path built after LastSyncPrefs
        // changes carries the newer millisecond value.
        String lastSync = String.valueOf(LastSyncPrefs.getLastSync(SyncType.GROUPS).getMillis());
        String uriString = Uri.parse("group/joined")
                .buildUpon()
                    .appendQueryParameter("sync_from", lastSync)
                    .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build().toString();

        return uriString;
    }
}
