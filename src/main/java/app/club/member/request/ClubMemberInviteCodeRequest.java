/*
 * Builds a GET request under API version V1 for the invite code of one member of one club, from
 * the member path plus two extra segments.
 */
package app.club.member.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

import o1.v.c.Intrinsics;

/**
 * Takes no body and no query parameters; both ids are fixed at construction and are the only
 * inputs to the path.
 */
public final class ClubMemberInviteCodeRequest extends GetRequest {
    public final long clubId;
    public final long memberId;

    public ClubMemberInviteCodeRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // With clubId 3 and memberId 9 this gives "club/3/member/9", and the segments below turn
        // it into "club/3/member/9/invite/code".
        String format = String.format("club/%s/member/%s", new Object[]{Long.valueOf(this.clubId), Long.valueOf(this.memberId)});
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        // appendPath encodes its argument as one segment, so "invite" and "code" are
        // appended as two separate path segments.
        String uri = Uri.parse(format).buildUpon().appendPath("invite").appendPath("code").build().toString();
        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
