/*
 * PUTs a fixed body to one club member's path under API version V1; the body sets active to 0,
 * which is the only value this request ever sends.
 */
package app.club.member.request;

import app.api.request.ApiRequest;
import app.api.request.PutJsonRequest;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ClubMemberDeactivateRequest extends PutJsonRequest {
    public final long clubId;
    public final long memberId;

    public ClubMemberDeactivateRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // With clubId 3 and memberId 9 the path is "club/3/member/9", the same path
        // ClubMemberUpdateRequest uses.
        return String.format("club/%s/member/%s", Long.valueOf(this.clubId), Long.valueOf(this.memberId));
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    @SneakyThrows
    public JSONObject createJsonBody() {
        JSONObject body = new JSONObject();
        // JSONObject.put declares the checked JSONException; SneakyThrows lets it propagate
        // without a throws clause.
        body.put("active", 0);
        return body;
    }
}
