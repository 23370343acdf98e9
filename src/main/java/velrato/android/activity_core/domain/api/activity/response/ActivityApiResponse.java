/*
 * Response wrapper whose results field receives the "result" array of activities. getResults
 * returns it as is, so callers get null when that key was missing or not an array.
 */
package velrato.android.activity_core.domain.api.activity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.util.List;

@JsonObject
public class ActivityApiResponse extends BaseApiResponse<ActivityJsonModel> {

    @JsonField(name = "result")
    public List<ActivityJsonModel> results;

    @Override
    public List<ActivityJsonModel> getResults() {
        return results;
    }
}
