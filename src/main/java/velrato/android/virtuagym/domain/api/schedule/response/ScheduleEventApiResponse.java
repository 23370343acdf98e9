/*
 * Holds the event models read from the JSON "result" array and exposes that same list through
 * getResults. The list is null when the key is missing or its value is not an array.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import java.util.List;

@JsonObject
public class ScheduleEventApiResponse extends BaseApiResponse<ScheduleEventJsonModel> {

    @JsonField(name = "result")
    public List<ScheduleEventJsonModel> results;

    @Override
    public List<ScheduleEventJsonModel> getResults() {
        return results;
    }
}
