/*
 * Names UserCompactApiResponse as the response class for compact user replies, with
 * UserCompactJsonModel as the JSON model. The class is left open to subclassing.
 */
package app.user.compact.response;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponse;

public class UserCompactResponseParser extends ApiResponseParser<UserCompactApiResponse,UserCompactJsonModel> {

    @Override
    public Class<UserCompactApiResponse> getApiResponseType() {
        return UserCompactApiResponse.class;
    }
}
