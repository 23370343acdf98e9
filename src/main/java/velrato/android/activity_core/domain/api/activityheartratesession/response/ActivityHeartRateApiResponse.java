/*
 * Holds the heart rate sessions of a response, one ActivityHeartRateJsonModel per element of the
 * "result" array, each keeping its samples as JSON text. getResults, the BaseApiResponse accessor,
 * exposes them.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

@JsonObject
public class ActivityHeartRateApiResponse extends BaseApiResponse<ActivityHeartRateJsonModel> {

    @JsonField(name = "result")
    public List<ActivityHeartRateJsonModel> results;

    @Override
    public List<ActivityHeartRateJsonModel> getResults() {
        // May return null when "result" was absent or not an array.
        return results;
    }
}
