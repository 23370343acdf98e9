/*
 * DELETE request that removes one coach from a club member; all three ids go into the URL path and
 * no body is built.
 */
package g.a.d.d.c.club.coaches.request;

import app.api.request.ApiRequest;
import app.api.request.DeleteRequest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberCoachDeleteRequest extends DeleteRequest {

    public final long clubId;
    public final long memberId;
    public final long coachId;

    public ClubMemberCoachDeleteRequest(long clubId, long memberId, long coachId) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.coachId = coachId;
    }

    @Override
    public String urlPath() {
        // With clubId 12, memberId 34 and coachId 56 the path is club/12/member/34/coaches/56,
        // each long written in decimal by %s.
        String format = String.format("club/%s/member/%s/coaches/%s", Arrays.copyOf(new Object[]{clubId, memberId, coachId}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");

        return format;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
