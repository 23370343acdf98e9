/*
 * Holds the schedule models read from the JSON "result" array and returns that list as the base
 * response's results. The list is null when the key is absent or its value is not an array.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel;

import java.util.List;

@JsonObject
public class ScheduleApiResponse extends BaseApiResponse<ScheduleJsonModel> {

    @JsonField(name = "result")
    public List<ScheduleJsonModel> results;

    @Override
    public List<ScheduleJsonModel> getResults() {
        return results;
    }
}
