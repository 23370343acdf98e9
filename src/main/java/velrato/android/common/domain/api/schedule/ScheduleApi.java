package velrato.android.common.domain.api.schedule;

import c3.b0;
import c3.i0.f;
import c3.i0.q;

import velrato.android.common.domain.api.schedule.response.ScheduleEventRangeGetResponse;
import velrato.android.common.domain.api.schedule.response.ScheduleFilterGetResponse;

import kotlin.coroutines.Continuation;

public interface ScheduleApi {

    /**
     * Path values are marked encoded, so they are inserted as given; callers must pass ids and day
     * strings that are already URL-safe.
     */
    @f("v0/club/{club_id}/eventfilters")
    Object getScheduleFilters(@q(value = "club_id", encoded = true) long clubId, Continuation<? super b0<ScheduleFilterGetResponse>> continuation);

    /**
     * Both day strings fill path segments verbatim, and their format is set by the caller, not
     * checked here.
     */
    @f("v0/club/{club_id}/event/{start_day_format}/to/{end_day_format}")
    Object getScheduleEvents(@q(value = "club_id", encoded = true) long clubId, @q(value = "start_day_format", encoded = true) String startDayFormat, @q(value = "end_day_format", encoded = true) String endDayFormat, Continuation<? super b0<ScheduleEventRangeGetResponse>> continuation);
}
