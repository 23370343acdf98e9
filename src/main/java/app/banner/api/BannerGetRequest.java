/*
 * Supplies the banner response class to the generic ApiResponseParser, which is typed here to the
 * banner response and the banner JSON model.
 */
package app.banner.api;

import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel;
import velrato.android.common.domain.api.banner.response.BannerApiResponse;

import app.api.ApiResponseParser;

public class BannerGetRequest extends ApiResponseParser<BannerApiResponse, BannerJsonModel> {
    @Override
    public Class<BannerApiResponse> getApiResponseType() {
        return BannerApiResponse.class;
    }
}
