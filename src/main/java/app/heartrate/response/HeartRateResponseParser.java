/*
 * Binds the generic API response parser to the heart-rate session response type, so replies are
 * read as ActivityHeartRateApiResponse with ActivityHeartRateJsonModel items; HeartRateFetcher
 * applies it through ApiResponseMapper.
 */
package app.heartrate.response;

import app.api.ApiResponseParser;
import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;
import velrato.android.activity_core.domain.api.activityheartratesession.response.ActivityHeartRateApiResponse;

public final class HeartRateResponseParser extends ApiResponseParser<ActivityHeartRateApiResponse, ActivityHeartRateJsonModel> {
    public HeartRateResponseParser() {
    }

    @Override
    public Class<ActivityHeartRateApiResponse> getApiResponseType()
    {
        return ActivityHeartRateApiResponse.class;
    }
}
