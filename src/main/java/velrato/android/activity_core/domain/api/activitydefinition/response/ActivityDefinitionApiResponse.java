/*
 * Response wrapper for activity definitions. results takes the "result" array, and getResults
 * hands that same list to BaseApiResponse users; it is null when the response had no array under
 * that key.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.util.List;

@JsonObject
public class ActivityDefinitionApiResponse extends BaseApiResponse<ActivityDefinitionJsonModel> {

    @JsonField(name = "result")
    public List<ActivityDefinitionJsonModel> results;

    @Override
    public List<ActivityDefinitionJsonModel> getResults() {
        return results;
    }
}
