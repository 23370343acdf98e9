/*
 * Builds the GET path for a paged user search, carrying the search text, page size and page number
 * as query parameters.
 */
package app.user.search2;

import android.net.Uri;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.api.request.GetRequest;

public class UserSearchRequest extends GetRequest
{
    public String query;
    public int page;
    public int maxResults;

    /**
     * Inputs are clamped rather than rejected: null query becomes empty, and page or maxResults
     * below 1 become 1, so page 0 is sent as page=1.
     */
    public UserSearchRequest(@NonNull String query, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults)
    {
        this.query = query == null ? "" : query;
        this.page = page < 1 ? 1 : page;
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath()
    {
        // Uri.Builder percent-encodes the search text, so spaces and reserved characters arrive
        // escaped.
        return Uri.parse("user/search")
                .buildUpon()
                .appendQueryParameter("query", query)
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();
    }
}
