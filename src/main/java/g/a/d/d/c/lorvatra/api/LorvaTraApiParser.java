package g.a.d.d.c.lorvatra.api;

import app.api.ApiResponseParser;

import velrato.android.common.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;
import velrato.android.common.domain.api.lorvatra.response.LorvaTraApiResponse;

/**
 * Binds the shared parser to LorvaTraApiResponse so food-plan JSON becomes LorvaTraJsonModel
 * items.
 */
public class LorvaTraApiParser extends ApiResponseParser<LorvaTraApiResponse, LorvaTraJsonModel> {

    @Override
    public Class<LorvaTraApiResponse> getApiResponseType() {
        return LorvaTraApiResponse.class;
    }
}
