/*
 * GET request for a club member's coach list, on the same path the assign request PUTs to; both
 * ids are kept only to build that path.
 */
package g.a.d.d.c.club.coaches.request;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberCoachesRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public ClubMemberCoachesRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // For clubId 12 and memberId 34 this gives club/12/member/34/coaches.
        String format = String.format("club/%s/member/%s/coaches", Arrays.copyOf(new Object[]{clubId, memberId}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");

        return format;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
