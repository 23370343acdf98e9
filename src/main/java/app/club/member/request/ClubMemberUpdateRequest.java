/*
 * POSTs a user update body as JSON to one club member's path under API version V1; ClubMemberApi
 * builds this request in its createMember method.
 */
package app.club.member.request;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import account.request.UserUpdateRequest;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class ClubMemberUpdateRequest extends PostJsonRequest {
    public final long clubId;
    public final long memberId;
    public final UserUpdateRequest requestBody;

    public ClubMemberUpdateRequest(long clubId, long memberId, UserUpdateRequest requestBody) {
        Intrinsics.e(requestBody, "requestBody");
        this.clubId = clubId;
        this.memberId = memberId;
        this.requestBody = requestBody;
    }

    @Override
    public String urlPath() {
        // With clubId 3 and memberId 9 the path is "club/3/member/9"; ClubMemberDeactivateRequest
        // PUTs to the same path.
        return String.format("club/%s/member/%s", Long.valueOf(this.clubId), Long.valueOf(this.memberId));
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // The UserUpdateRequest is a JSONObject subtype and is sent as the body directly, so the
        // object given to the constructor is what goes out.
        return this.requestBody;
    }
}
