/*
 * Fixes the generic parser to user profile types; getApiResponseType supplies the response class
 * at runtime because erasure drops the type argument.
 */
package app.user.profile.response;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponse;

public class UserProfileApiResponseParser extends
        ApiResponseParser<UserProfileApiResponse, UserProfileJsonModel> {

    @Override
    public Class<UserProfileApiResponse> getApiResponseType() {
        return UserProfileApiResponse.class;
    }
}
