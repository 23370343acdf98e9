/*
 * Builds the GET path for a paged challenge text search, limited by maxResults, acting as the
 * given user and, when a club id is set, as that club.
 */
package app.challenge.request;

import android.net.Uri;

import app.api.request.GetRequest;

import o1.v.c.Intrinsics;

public final class SearchChallengesRequest extends GetRequest {
    public final int userId;

    public final long clubId;

    public final int maxResults;

    public final int page;

    public final String query;

    public SearchChallengesRequest(String query, int page, long clubId, int userId, int maxResults) {
        Intrinsics.e(query, "query");
        this.query = query;
        this.page = page;
        this.clubId = clubId;
        this.userId = userId;
        this.maxResults = maxResults;
    }

    @Override
    public String urlPath() {
        // appendQueryParameter percent-encodes the query, so spaces or & in a search term stay
        // inside one parameter.
        Uri.Builder buildUpon = Uri.parse("challenge/search").buildUpon().appendQueryParameter("act_as_user", String.valueOf(userId)).appendQueryParameter("page", String.valueOf(page))
            .appendQueryParameter("max_results", String.valueOf(maxResults)).appendQueryParameter("query", query);
        // A club id of zero or below leaves act_as_club out. For example, clubId 0, page 1, userId
        // 7, maxResults 20 and query run give
        // challenge/search?act_as_user=7&page=1&max_results=20&query=run.
        if (this.clubId > 0) {
            buildUpon.appendQueryParameter("act_as_club", String.valueOf(clubId));
        }
        String builder = buildUpon.build().toString();
        Intrinsics.d(builder, "builder.build().toString()");
        return builder;
    }
}
