/*
 * Parser for schedule responses. It tells ApiResponseParser to read ScheduleApiResponse, with
 * ScheduleJsonModel as the model.
 */
package app.schedule.parse;

import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel;

import app.api.ApiResponseParser;

public final class ScheduleResponseParser extends ApiResponseParser<ScheduleApiResponse, ScheduleJsonModel> {
    @Override
    public Class<ScheduleApiResponse> getApiResponseType() {
        return ScheduleApiResponse.class;
    }
}
