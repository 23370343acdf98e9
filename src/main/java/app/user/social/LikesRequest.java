/*
 * Describes a paged GET of a user's likes at user/{id}/likes, with page size and page number sent
 * as query parameters.
 */
package app.user.social;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class LikesRequest extends GetRequest
{
    public final int userId;
    public int page;
    public int maxResults;

    /**
     * Values under 1 are raised to 1, so (5, 2, 0) becomes page 2 with maxResults 1 rather than an
     * invalid request.
     */
    public LikesRequest(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults)
    {
        this.userId = userId;
        this.page = page < 1 ? 1 : page;
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath()
    {
        String endPoint = String.format(Locale.ENGLISH, "user/%s/likes", userId);
        return Uri.parse(endPoint)
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();
    }
}
