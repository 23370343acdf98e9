/*
 * PUT request that assigns a coach to a club member: the club and member ids go into the URL path
 * and the coach member id goes into the JSON body.
 */
package g.a.d.d.c.club.coaches.request;

import app.api.request.ApiRequest;
import app.api.request.PutJsonRequest;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ClubMemberCoachAssignRequest extends PutJsonRequest {

    public final long clubId;
    public final long memberId;
    public final long coachMemberId;

    public ClubMemberCoachAssignRequest(long clubId, long memberId, long coachMemberId) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.coachMemberId = coachMemberId;
    }

    @Override
    public JSONObject createJsonBody() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a single key, for example {"coach_member_id": 56}; a JSONException from
            // put leaves through rethrowUnchecked as it is, not wrapped.
            jsonObject.put("coach_member_id", coachMemberId);
            return jsonObject;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    @Override
    public String urlPath() {
        String format = String.format("club/%s/member/%s/coaches", Arrays.copyOf(new Object[]{clubId, memberId}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");

        return format;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
