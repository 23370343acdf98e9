/*
 * Parser the user repository hands to ApiResponseMapper, naming UserCurrentApiResponse as the type
 * to read and UserJsonModel as its item model.
 */
package g.a.d.d.c.user.parser;

import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponse;

import app.api.ApiResponseParser;

public class UserCurrentResponseParser extends ApiResponseParser<UserCurrentApiResponse,UserJsonModel> {

    @Override
    public Class<UserCurrentApiResponse> getApiResponseType() {
        return UserCurrentApiResponse.class;
    }

}
