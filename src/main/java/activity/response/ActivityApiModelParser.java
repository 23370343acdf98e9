/*
 * Binds the generic response parser to activities, naming ActivityApiResponse as the type a raw
 * response is read into, with ActivityJsonModel as the item model.
 */
package activity.response;

import app.api.ApiResponseParser;

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.activity_core.domain.api.activity.response.ActivityApiResponse;

public final class ActivityApiModelParser extends ApiResponseParser<ActivityApiResponse, ActivityJsonModel> {

    @Override
    public Class<ActivityApiResponse> getApiResponseType() {
        return ActivityApiResponse.class;
    }
}
