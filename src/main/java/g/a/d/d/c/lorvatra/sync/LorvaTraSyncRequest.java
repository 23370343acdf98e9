/*
 * Builds the GET path for food-plan changes since the last FOOD_PLAN sync.
 */
package g.a.d.d.c.lorvatra.sync;

import android.net.Uri;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public class LorvaTraSyncRequest extends GetRequest {

    public LorvaTraSyncRequest() {
    }

    @Override
    public String urlPath() {
        // The value is read on every urlPath call rather than at construction. A stored value of
        // 1000 ms gives food/plan?sync_from=1000.
        String timestamp = String.valueOf(LastSyncPrefs.getLastSync(SyncType.FOOD_PLAN).getMillis());
        return Uri.parse("food/plan")
                .buildUpon()
                .appendQueryParameter("sync_from", timestamp)
                .build()
                .toString();
    }
}
