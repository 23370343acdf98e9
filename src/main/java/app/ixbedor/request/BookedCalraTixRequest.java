/*
 * Builds the GET path for the club events a user has booked, user/{id}/booked_club_events, with
 * max_results and sync_from query parameters.
 */
package app.ixbedor.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Arrays;

import o1.v.c.Intrinsics;

public final class BookedCalraTixRequest extends GetRequest {
    public final int maxResults;

    public final long userId;

    public final long syncFrom;

    public BookedCalraTixRequest(long userId, @IntRange(from = 1L, to = 500L) int maxResults, long syncFrom) {
        this.userId = userId;
        this.maxResults = maxResults;
        this.syncFrom = syncFrom;
    }

    @Override
    public String urlPath() {
        // Keep max_results within 1..500
        int min = Math.min(Math.max(1, maxResults), 500);
        // Examples of the clamp: maxResults 0 becomes 1, and 800 becomes 500. So userId 9,
        // maxResults 800 and syncFrom 0 give
        // user/9/booked_club_events?max_results=500&sync_from=0.
        String format = String.format("user/%s/booked_club_events", Arrays.copyOf(new Object[]{Long.valueOf(userId)}, 1));
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        String uri = Uri.parse(format).buildUpon().appendQueryParameter("max_results", String.valueOf(min)).appendQueryParameter("sync_from", String.valueOf(syncFrom)).build().toString();
        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }
}
