/*
 * Builds a paged GET path under user/{userId}/following with max_results and page query
 * parameters.
 */
package app.user.following.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

public class UserFollowingRequest extends GetRequest {

    public int userId;
    public int maxResults;
    public int page;

    public UserFollowingRequest(int userId, @IntRange(from = 1) int page, @IntRange(from = 1) int maxResults) {
        this.userId = userId;
        // @IntRange is only checked by lint, so values below 1 are raised to 1 here. For user 12,
        // page 0 and maxResults -5 give user/12/following?max_results=1&page=1.
        this.page = page < 1 ? 1 : page;
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath() {
        String userFollowingUri = String.format(Locale.ENGLISH, "user/%s/following", userId);
        return Uri.parse(userFollowingUri)
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();
    }
}
