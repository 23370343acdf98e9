package velrato.android.common.domain.api.schedule.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel;

/**
 * The answer to a schedule filters request, with the filter options under "result".
 */
public class ScheduleFilterGetResponse {

    @Json(name = "result") public ScheduleFilterJsonModel filters;
}
