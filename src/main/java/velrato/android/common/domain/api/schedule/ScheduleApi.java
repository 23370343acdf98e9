/*
 * Declares two Retrofit GET endpoints for a club's schedule as Kotlin suspend functions. Each
 * takes a trailing Continuation and returns Object, so Kotlin callers suspend and receive the
 * Response.
 */
package velrato.android.common.domain.api.schedule;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import velrato.android.common.domain.api.schedule.response.ScheduleEventRangeGetResponse;
import velrato.android.common.domain.api.schedule.response.ScheduleFilterGetResponse;

import kotlin.coroutines.Continuation;

public interface ScheduleApi {

    @GET("v0/club/{club_id}/eventfilters")
    Object getScheduleFilters(@Path(value = "club_id", encoded = true) long clubId, Continuation<? super Response<ScheduleFilterGetResponse>> continuation);

    /**
     * The start and end day strings go into the path with encoded = true, so Retrofit does not
     * escape them and they must already be URL-safe.
     */
    @GET("v0/club/{club_id}/event/{start_day_format}/to/{end_day_format}")
    Object getScheduleEvents(@Path(value = "club_id", encoded = true) long clubId, @Path(value = "start_day_format", encoded = true) String startDayFormat, @Path(value = "end_day_format", encoded = true) String endDayFormat, Continuation<? super Response<ScheduleEventRangeGetResponse>> continuation);
}
