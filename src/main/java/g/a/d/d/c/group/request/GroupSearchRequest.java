/*
 * Builds the GET path for a paged group search on behalf of one club. The query text and the
 * paging values go in as query parameters.
 */
package g.a.d.d.c.group.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

public final class GroupSearchRequest extends GetRequest {

    public int page;
    public int maxResults;
    public final String query;
    public final long clubId;

    public GroupSearchRequest(String query, long clubId, @IntRange(from = 1) int page,
                              @IntRange(from = 1) int maxResults) {
        super();
        this.query = query;
        this.clubId = clubId;
        // Both values are clamped up to 1 at run time even if the IntRange hint is ignored, so 0
        // or -3 become 1.
        this.page = Math.max(1, page);
        this.maxResults = Math.max(1, maxResults);
    }

    @Override
    public String urlPath() {
        // One clubId fills both club_id and act_as_club. Query "run", club 7, page 2 and size 20
        // give group/search?query=run&max_results=20&page=2&club_id=7&act_as_club=7.
        String uriString = Uri.parse("group/search")
                .buildUpon()
                .appendQueryParameter("query", query)
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .appendQueryParameter("club_id", String.valueOf(clubId))
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build()
                .toString();
        return uriString;
    }
}
