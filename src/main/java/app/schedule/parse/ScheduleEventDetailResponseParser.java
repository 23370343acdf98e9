/*
 * Parser for a schedule event's detail response. It names ScheduleEventDetailApiResponse as the
 * type to read, with ScheduleEventJsonModel as the model.
 */
package app.schedule.parse;

import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import app.api.ApiResponseParser;

public final class ScheduleEventDetailResponseParser extends ApiResponseParser<ScheduleEventDetailApiResponse, ScheduleEventJsonModel> {
    @Override
    public Class<ScheduleEventDetailApiResponse> getApiResponseType() {
        return ScheduleEventDetailApiResponse.class;
    }
}
