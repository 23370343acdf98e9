/*
 * Builds the GET path for one page of incremental activity sync: activity with sync_from taken
 * from the stored ACTIVITY last-sync time, followed by max_results and page.
 */
package activity.request.url;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

public class PagedActivitySyncUrl extends GetRequest {

    public Integer page;
    public Integer maxResults;

    /**
     * Values below 1 are raised to 1 at run time, because IntRange is only a lint hint; page 0 and
     * maxResults -5 both become 1.
     */
    public PagedActivitySyncUrl(@IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        this.page = page;
        this.maxResults = maxResults;
        if (page < 1) {
            this.page = 1;
        }
        if (maxResults < 1) {
            this.maxResults = 1;
        }
    }

    @Override
    public String urlPath() {
        final String syncFrom = String.valueOf(this.getLastSyncTime());
        Uri uri = Uri.parse("activity")
                .buildUpon()
                .appendQueryParameter("sync_from", syncFrom)
                .build();
        // The fields are public and boxed, so code can set either to null after construction; then
        // only sync_from is sent.
        if (page != null && maxResults != null) {
            uri = uri.buildUpon()
                    .appendQueryParameter("max_results", String.valueOf(maxResults))
                    .appendQueryParameter("page", String.valueOf(page))
                    .build();
        }
        return uri.toString();
    }

    /**
     * Public and in a non-final class, so a subclass can override it to supply a different sync
     * time.
     */
    public long getLastSyncTime() {
        return LastSyncPrefs.getLastSync(SyncType.ACTIVITY).getMillis();
    }
}
