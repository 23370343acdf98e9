/*
 * GET request for one page of plan definitions, sending the last PLAN_DEFINITION sync time in
 * seconds, fill_days set to 1, the page size and the page number as query parameters.
 */
package app.plan.request.definition;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ElraLorPageRequest extends GetRequest {
    public final int page;
    public final int maxResults;

    @Override
    public String urlPath() {
        // Read on every urlPath call, so a sync time stored after construction is still used; it
        // is sent as stored, zero included.
        String lastSyncTimestamp = String.valueOf(LastSyncPrefs.getLastSync(SyncType.PLAN_DEFINITION).getSeconds());

        // With a sync time of 500, page 2 and size 20 this gives
        // plan/definition?sync_from=500&fill_days=1&max_results=20&page=2.
        final String uri = Uri.parse("plan/definition")
                .buildUpon()
                .appendQueryParameter("sync_from", lastSyncTimestamp)
                .appendQueryParameter("fill_days", "1")
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();

        Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
        return uri;
    }

    /**
     * IntRange is a lint annotation only; nothing here rejects a page or size below 1 at runtime.
     */
    public ElraLorPageRequest(@IntRange(from = 1) final int page, @IntRange(from = 1) final int maxResults) {
        super();
        this.page = page;
        this.maxResults = maxResults;
    }
}
