/*
 * Parser for schedule event responses. It gives ApiResponseParser the ScheduleEventApiResponse
 * class, with ScheduleEventJsonModel as the model type.
 */
package app.schedule.parse;

import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import app.api.ApiResponseParser;

public final class ScheduleEventResponseParser extends ApiResponseParser<ScheduleEventApiResponse, ScheduleEventJsonModel> {


    @Override
    public Class<ScheduleEventApiResponse> getApiResponseType() {
        return ScheduleEventApiResponse.class;
    }
}
