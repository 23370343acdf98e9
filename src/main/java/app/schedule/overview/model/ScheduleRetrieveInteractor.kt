/*
 * Fetches a club's schedule events between two dates and returns only those with eventType 0 that
 * are not cancelled. Both dates are formatted with the event store's slashed pattern, and the
 * callback-style API call is turned into a suspending call through its continuation.
 */
package app.schedule.overview.model

import app.schedule.mapper.ScheduleEventComponent
import app.units.Timestamp
import app.units2.DateFormatter
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import velrato.android.common.domain.api.schedule.response.ScheduleEventRangeGetResponse

class ScheduleRetrieveInteractor {

    @Inject
    internal lateinit var scheduleRequester: ScheduleEventComponent

    suspend fun getEventsInRange(clubId: Long, startDate: Timestamp, endDate: Timestamp): List<SchedeleEventJsonModelRetroFit> {
        val startDateString = scheduleRequester.eventStore.formatDate(DateFormatter.DatePattern._1970_01_01_SLASHED, startDate)
        val endDateString = scheduleRequester.eventStore.formatDate(DateFormatter.DatePattern._1970_01_01_SLASHED, endDate)

        // The continuation is handed directly to getScheduleEvents, which resumes this function
        // with the raw Response.
        val eventListResponse = suspendCoroutineUninterceptedOrReturn<Response<ScheduleEventRangeGetResponse>> { scheduleRequester.apiClient.scheduleApi.value
            .getScheduleEvents(clubId, startDateString, endDateString, it) }

        if (eventListResponse.isSuccessful) {
            // A successful response with a null body also yields an empty list, so callers cannot
            // tell it apart from a range with no events.
            val payload = eventListResponse.body() ?: return emptyList()

            // An event is kept only when eventType is 0 and cancelled is anything other than 1.
            return payload.events
                .filter { eventJsonModel ->
                    eventJsonModel.eventType == 0
                }
                .filterNot { eventJsonModel ->
                    eventJsonModel.cancelled == 1
                }
        }

        // On failure, just return an empty list
        return emptyList()
    }
}
