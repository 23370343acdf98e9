/*
 * POSTs a JSON body asking to send an invite email to one member of one club, under API version
 * V1, at the member path plus an invite segment.
 */
package app.club.member.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;

import lombok.SneakyThrows;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class ClubMemberInviteRequest extends PostJsonRequest {
    public final long clubId;
    public final long memberId;

    public ClubMemberInviteRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // With clubId 3 and memberId 9 this gives "club/3/member/9", which becomes
        // "club/3/member/9/invite" below.
        String format = String.format("club/%s/member/%s", new Object[]{Long.valueOf(this.clubId), Long.valueOf(this.memberId)});
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        // appendPath adds "invite" as a single path segment.
        String uri = Uri.parse(format).buildUpon().appendPath("invite").build().toString();
        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    @SneakyThrows
    public JSONObject createJsonBody() {
        JSONObject body = new JSONObject();
        // The action value is a fixed string, so every instance sends the same body; SneakyThrows
        // lets the checked JSONException from put propagate undeclared.
        body.put("action", "send_invite_email");
        return body;

    }
}
