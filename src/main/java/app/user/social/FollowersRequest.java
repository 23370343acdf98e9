/*
 * Describes a paged GET of a user's followers at user/{id}/followers, with page size and page
 * number sent as query parameters.
 */
package app.user.social;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class FollowersRequest extends GetRequest
{
    public final int userId;
    public int page;
    public int maxResults;

    /**
     * Page and maxResults below 1 are raised to 1, so arguments (7, 0, 0) request page 1 with one
     * result for user 7.
     */
    public FollowersRequest(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults)
    {
        this.userId = userId;
        this.page = page < 1 ? 1 : page;
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath()
    {
        String endPoint = String.format(Locale.ENGLISH, "user/%s/followers", userId);
        return Uri.parse(endPoint)
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();
    }
}
