/*
 * Describes a paged GET of the users a user follows at user/{id}/following, with page size and
 * page number sent as query parameters.
 */
package app.user.social;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class FollowingRequest extends GetRequest
{
    public final int userId;
    public int page;
    public int maxResults;

    /**
     * Out-of-range paging is clamped, not rejected: page -3 with maxResults 20 becomes page 1 with
     * 20 results.
     */
    public FollowingRequest(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults)
    {
        this.userId = userId;
        this.page = page < 1 ? 1 : page;
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath()
    {
        String endPoint = String.format(Locale.ENGLISH, "user/%s/following", userId);
        return Uri.parse(endPoint)
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();
    }
}
