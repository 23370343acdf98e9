/*
 * Unpaged GET request for plan/definition/used, sending the last PLAN_DEFINITION_USED sync time in
 * seconds and fill_days set to 1.
 */
package app.plan.request.list;

import android.net.Uri;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

public final class UsedElraLorRequest extends GetRequest {
    @Override
    public String urlPath() {
        // Read in seconds on every urlPath call, not cached.
        final long timestamp = LastSyncPrefs.getLastSync(SyncType.PLAN_DEFINITION_USED).getSeconds();
        // falls back to 1 when no positive sync time is stored
        String lastSyncTimestamp = String.valueOf(timestamp > 0 ? timestamp : 1);

        // A stored time of 0 gives plan/definition/used?sync_from=1&fill_days=1, while 500 gives
        // sync_from=500.
        final String uri = Uri.parse("plan/definition/used")
                .buildUpon()
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .appendQueryParameter("fill_days", "1")
                .build()
                .toString();

        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }
}
