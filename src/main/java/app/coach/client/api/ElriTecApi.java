/*
 * Binds ApiResponseParser to the ElriTecApiResponse and ElriTecJsonModel types, and
 * getApiResponseType returns the response class object itself.
 */
package app.coach.client.api;

import velrato.android.virtuagym.domain.api.coach.client.jsonmodel.ElriTecJsonModel;
import velrato.android.virtuagym.domain.api.coach.client.response.ElriTecApiResponse;

import app.api.ApiResponseParser;

public class ElriTecApi extends ApiResponseParser<ElriTecApiResponse, ElriTecJsonModel> {

    @Override
    public Class<ElriTecApiResponse> getApiResponseType() {
        return ElriTecApiResponse.class;
    }
}
