/*
 * POSTs a sign-up body as JSON to a club's member activation path under API version V1, with the
 * club id set once at construction.
 */
package app.club.member.request;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import account.request.SignUpRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class ClubMemberActivateRequest extends PostJsonRequest {
    public final long clubId;
    public final SignUpRequest requestBody;

    public ClubMemberActivateRequest(long clubId, SignUpRequest requestBody) {
        Intrinsics.e(requestBody, "requestBody");
        this.clubId = clubId;
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        // With clubId 7 the path is "club/7/member/activate_user".
        return String.format("club/%s/member/activate_user", Long.valueOf(this.clubId));
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // The SignUpRequest is returned as the body itself, which compiles only because it is a
        // JSONObject subtype; later changes to that object show up in the body.
        return this.requestBody;
    }
}
