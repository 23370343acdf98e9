/*
 * Ties ApiResponseParser to the member permissions response and JSON model types.
 */
package app.memberpermissions;

import velrato.android.common.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;
import velrato.android.common.domain.api.memberpermissions.response.MemberPermissionsApiResponse;

import app.api.ApiResponseParser;

public class MemberPermissionsGetRequest extends ApiResponseParser<MemberPermissionsApiResponse, MemberPermissionsJsonModel> {
    @Override
    public Class<MemberPermissionsApiResponse> getApiResponseType() {
        return MemberPermissionsApiResponse.class;
    }
}
