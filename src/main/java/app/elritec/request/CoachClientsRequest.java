/*
 * Builds the V1 URL for a coach's clients in a club, including clients not yet activated, with a
 * page size and a caller-supplied query appended.
 */
package app.elritec.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.GetRequest;

public class CoachClientsRequest extends GetRequest {
    public final long clubId;
    public final int coachId;
    public String extraQuery;
    public Integer maxResults;

    public CoachClientsRequest(
        long clubId,
        int coachId,
        String extraQuery,
        @IntRange(from = 1) int maxResults
    ) {
        this.clubId = clubId;
        this.coachId = coachId;
        this.extraQuery = extraQuery;
        // Values below 1 become 1, so a page size of 0 or -5 still asks for one client.
        this.maxResults = maxResults < 1 ? 1 : maxResults;
    }

    @Override
    public String urlPath() {
        return Uri.parse(String.format("club/%s/coach/%s/clients?include_not_activated=1", clubId, coachId))
                .buildUpon()
                .appendQueryParameter("max_results", String.valueOf(maxResults))
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build().toString() + "&" + extraQuery;
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }
}
