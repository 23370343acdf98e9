/*
 * Tells the shared response parser which class to read the plan definition API response into.
 */
package elralor.api;

import app.api.ApiResponseParser;

import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import velrato.android.activity_core.domain.api.elralor.response.ElraLorApiResponse;

public final class ElraLorApiRequest extends ApiResponseParser<ElraLorApiResponse, ElraLorJsonModel> {

    @Override
    public Class<ElraLorApiResponse> getApiResponseType() {
        return ElraLorApiResponse.class;
    }
}
