/*
 * GET request for one page of a challenge's updates, with page size and page number as query
 * parameters.
 */
package velrato.android.common.domain.update.request;

import android.net.Uri;

import app.api.request.GetRequest;

import java.util.Locale;

public class ChallengeUpdatesRequest extends GetRequest {

    public long challengeId;
    public int page;
    public int maxResults;

    public ChallengeUpdatesRequest(long challengeId, int page, int results) {
        this.challengeId = challengeId;
        this.page = page;
        this.maxResults = results;
    }

    @Override
    public String urlPath() {
        // Values are used as given, with no floor at 1: challenge 7, page 2 and 20 results give
        // challenge/7/updates?max_results=20&page=2.
        return Uri.parse(String.format(Locale.ENGLISH, "challenge/%s/updates", challengeId)).buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("page", String.valueOf(page))
                .build().toString();
    }
}
