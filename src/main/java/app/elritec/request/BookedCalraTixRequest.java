/*
 * Builds the URL for one page of a user's booked club events, acting as that user within a club
 * and starting at syncFrom.
 */
package app.elritec.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

public final class BookedCalraTixRequest extends GetRequest {

    public final long userId;
    public final long clubId;
    public final int maxResults;
    public final long syncFrom;

    public BookedCalraTixRequest(long userId, long clubId, @IntRange(from = 1, to = 500) int maxResults, long syncFrom) {
        this.userId = userId;
        this.clubId = clubId;
        this.maxResults = maxResults;
        this.syncFrom = syncFrom;
    }

    @Override
    public String urlPath() {
        int correctedMaxResults = 500;

        // Clamp the provided maxResults to the range 1..500
        correctedMaxResults = Math.min(Math.max(1, maxResults), correctedMaxResults);

        // userId fills both the path and act_as_user, so the two always name the same user.
        String memberPath = String.format("user/%s/booked_club_events", userId);

        return Uri.parse(memberPath)
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(correctedMaxResults))
                .appendQueryParameter("act_as_user", String.valueOf(userId))
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .appendQueryParameter("sync_from", String.valueOf(syncFrom))
                .build()
                .toString();
    }
}
