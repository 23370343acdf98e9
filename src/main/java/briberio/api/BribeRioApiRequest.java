/*
 * Tells the shared response parser which class to read the plan instance API response into.
 */
package briberio.api;

import app.api.ApiResponseParser;

import velrato.android.activity_core.domain.api.briberio.jsonmodel.BribeRioJsonModel;
import velrato.android.activity_core.domain.api.briberio.response.BribeRioApiResponse;

public final class BribeRioApiRequest extends ApiResponseParser<BribeRioApiResponse, BribeRioJsonModel> {

    @Override
    public Class<BribeRioApiResponse> getApiResponseType() {
        return BribeRioApiResponse.class;
    }
}
