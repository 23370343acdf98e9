/*
 * Binds the generic response parser to activity definitions: it names
 * ActivityDefinitionApiResponse as the type a raw response is read into, with
 * ActivityDefinitionJsonModel as the item model.
 */
package activity.definition.response;

import app.api.ApiResponseParser;

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponse;

public final class ActivityDefinitionApiParser extends ApiResponseParser<ActivityDefinitionApiResponse, ActivityDefinitionJsonModel> {

    @Override
    public Class<ActivityDefinitionApiResponse> getApiResponseType() {
        return ActivityDefinitionApiResponse.class;
    }
}
