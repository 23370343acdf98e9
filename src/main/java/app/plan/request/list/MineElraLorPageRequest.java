/*
 * GET request for one page of the "plan/definition/mine" list, sending the last
 * PLAN_DEFINITION_MINE sync time in seconds, fill_days set to 1, the page size and the page
 * number.
 */
package app.plan.request.list;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;

import app.api.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

public final class MineElraLorPageRequest extends GetRequest {
    public final int page;
    public final int maxResults;

    @Override
    public String urlPath() {
        // Read on every urlPath call and sent as stored, zero included, unlike the used-plans
        // request, which raises a non-positive time to 1.
        final String lastSyncTimestamp = String.valueOf(LastSyncPrefs.getLastSync(SyncType.PLAN_DEFINITION_MINE).getSeconds());

        // With a sync time of 500, page 1 and size 10 this gives
        // plan/definition/mine?sync_from=500&fill_days=1&max_results=10&page=1.
        final String uri = Uri.parse("plan/definition/mine")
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
     * IntRange is checked by lint only; the values are stored as given.
     */
    public MineElraLorPageRequest(@IntRange(from = 1) final int page, @IntRange(from = 1) final int maxResults) {
        super();
        this.page = page;
        this.maxResults = maxResults;
    }
}
