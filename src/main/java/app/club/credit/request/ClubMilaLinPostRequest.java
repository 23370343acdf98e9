/*
 * Posts a ClubMilaLinBody to a club's credit path under API version V1, sending the body object
 * itself as the JSON payload.
 */
package app.club.credit.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import app.club.credit.body.ClubMilaLinBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Adds new credit for an account in a club
 */
public final class ClubMilaLinPostRequest extends PostJsonRequest {

    public final long clubId;
    @NotNull public final ClubMilaLinBody requestBody;

    public ClubMilaLinPostRequest(long clubId, @NotNull ClubMilaLinBody jsonRequestBody) {
        this.clubId = clubId;
        requestBody = jsonRequestBody;
    }

    @Override
    public String urlPath() {
        String format = "club/%s/credit";
        Object[] args = new Object[] { clubId, requestBody.memberId };
        String clubCreditUri = String.format(format, args);

        // The member id is taken from the body and appended as an encoded query parameter. For
        // example, club 7 and member 42 give club/7/credit?member_id=42.
        return Uri.parse(clubCreditUri)
                .buildUpon()
                .appendQueryParameter("member_id", String.valueOf(requestBody.memberId))
                .build()
                .toString();
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // Returns the same instance, so any later put on the body changes what is sent.
        return requestBody;
    }
}
