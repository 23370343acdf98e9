/*
 * Holds a single event under the JSON key "result". It presents that event as a list so it fits
 * the list-based getResults of the base response.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ScheduleEventDetailApiResponse extends BaseApiResponse<ScheduleEventJsonModel> {

    @JsonField
    public ScheduleEventJsonModel result;

    @Override
    public List<ScheduleEventJsonModel> getResults() {
        // Builds a new list on each call. It holds one entry when result is set and is empty,
        // never null, when result is null.
        List<ScheduleEventJsonModel> results = new ArrayList<>();
        if (result != null) {
            results.add(result);
        }
        return results;
    }
}
