/*
 * GET request for one member's permissions within a club, sent as API version V1.
 */
package memberpermissions.request;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;
import app.common.util.CommonUtilsKt;

public final class MemberPermissionsRequest extends GetRequest {

    public final long clubId;
    public final long memberId;

    public MemberPermissionsRequest(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public String urlPath() {
        // The two ids fill the two %s slots in order, so club 7 and member 42 give
        // club/7/member/42/permissions.
        String formatted = CommonUtilsKt.formatArgs(new Object[]{this.clubId, this.memberId}, 2, "club/%s/member/%s/permissions", "java.lang.String.format(format, *args)");
        return formatted;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
