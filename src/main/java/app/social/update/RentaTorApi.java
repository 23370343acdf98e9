/*
 * Gives the generic response parser RentaTorApiResponse as its response class object, paired with
 * RentaTorJsonModel as the model type.
 */
package app.social.update;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;
import velrato.android.common.domain.api.rentator.response.RentaTorApiResponse;

public class RentaTorApi extends ApiResponseParser<RentaTorApiResponse, RentaTorJsonModel> {
    public RentaTorApi() {
    }

    @Override
    public Class<RentaTorApiResponse> getApiResponseType() {
        return RentaTorApiResponse.class;
    }
}
