package velrato.android.common.domain.api.schedule.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a schedule events request, with the events under "result".
 */
public class ScheduleEventRangeGetResponse {

    @Json(name = "result") public List<SchedeleEventJsonModelRetroFit> events = new ArrayList<>();
}
