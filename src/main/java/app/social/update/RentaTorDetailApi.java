/*
 * Gives the generic response parser RentaTorDetailApiResponse as its response class, sharing
 * RentaTorJsonModel as model type with RentaTorApi.
 */
package app.social.update;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;
import velrato.android.common.domain.api.rentator.response.RentaTorDetailApiResponse;

public class RentaTorDetailApi extends ApiResponseParser<RentaTorDetailApiResponse, RentaTorJsonModel> {
    public RentaTorDetailApi() {
    }

    @Override
    public Class<RentaTorDetailApiResponse> getApiResponseType() {
        return RentaTorDetailApiResponse.class;
    }
}
