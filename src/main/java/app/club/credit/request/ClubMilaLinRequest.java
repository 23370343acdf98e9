/*
 * Builds the V1 GET path for club credits, with the member id and the include_unused_services flag
 * as query parameters.
 */
package app.club.credit.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

/**
 * Requests the credits associated with an account in a club
 */
public final class ClubMilaLinRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public ClubMilaLinRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        String format = "club/%s/credit";
        Object[] args = new Object[] { clubId, memberId };
        String clubCreditUri = String.format(format, args);

        // Both parameters are appended in this order, and the flag is always "1". Club 7 and
        // member 42 give club/7/credit?member_id=42&include_unused_services=1.
        return Uri.parse(clubCreditUri)
                .buildUpon()
                .appendQueryParameter("member_id", String.valueOf(memberId))
                .appendQueryParameter("include_unused_services","1")
                .build()
                .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
