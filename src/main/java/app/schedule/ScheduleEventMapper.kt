/*
 * Turns schedule event JSON models from the API into ScheduleEvent objects. The suspend overload
 * collects each model's activity definition id, loads those definitions in one query and then
 * hands off to the plain overload. The plain overload matches each model to a definition by remote
 * id and converts the epoch-second fields to timestamps. Integer flags such as cancelled, booked
 * and bookingEnabled count as true only when they equal 1.
 */
package app.schedule

import activity.definition.ActivityDefinition
import app.account.data.CursorUtils
import app.activity.store.ActivityDefinitionQuery
import app.core.util.MapperBase
import app.core.view.ViewUtils
import app.core.view.await
import app.units.Timestamp as Day
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit

class ScheduleEventMapper : MapperBase() {

    lateinit var activityDefinitionRepository: ActivityDefinitionQuery

    suspend fun fromJsonModels(jsonModels: List<SchedeleEventJsonModelRetroFit>): List<ScheduleEvent> {
        val serverValues = mutableListOf<ScheduleEvent>()
        // Returning early on an empty list means no query is made; otherwise the ids are passed as
        // collected, repeats included.
        if (jsonModels.isEmpty()) {
            return emptyList()
        }

        val scheduleEventActivityIds = ArrayList<Long>(jsonModels.size)
        for (jsonModel in jsonModels) {
            scheduleEventActivityIds.add(jsonModel.activityDefinitionId)
        }
        val activities = activityDefinitionRepository.selectByRemoteIds(scheduleEventActivityIds).await()
        return fromJsonModels(jsonModels, activities)
    }

    /** The events of the JSON models, with their activity definitions from the given ones. */
    fun fromJsonModels(jsonModels: List<SchedeleEventJsonModelRetroFit>, activities: List<ActivityDefinition>): List<ScheduleEvent> {
        val serverValues = mutableListOf<ScheduleEvent>()
        for (jsonModel in jsonModels) {
            // A linear search for each model, so the cost grows with models times definitions; if
            // remote ids repeat, the first match wins.
            val activityDefinition = activities.firstOrNull { it.remoteId.toLong() == jsonModel.activityDefinitionId }

            // A missing definition is only logged; the event is still built, with null activity
            // fields.
            if (activityDefinition == null) {
                CursorUtils.logBreadcrumb("Activity definition not found for eventId: " + jsonModel.eventId)
            }
            val jsonLink = jsonModel.link
            var eventLink: ScheduleEvent.EventLink? = null
            if (jsonLink != null) {
                eventLink = ScheduleEvent.EventLink(jsonLink.title, jsonLink.url, jsonLink.isExternal)
            }
            val instructors = ArrayList<ScheduleEvent.Instructor>(jsonModel.instructors.size)
            for (jsonInstructor in jsonModel.instructors) {
                instructors.add(ScheduleEvent.Instructor(jsonInstructor.id, jsonInstructor.instructorId, jsonInstructor.name, jsonInstructor.picture))
            }

            // The booking, start, end and creation times from the JSON are all read as epoch
            // seconds.
            val bookingOpensAtEpochSeconds = jsonModel.bookingOpensAt
            val bookingOpensAt = Day.ofSeconds(bookingOpensAtEpochSeconds)
            val eventStartEpochTimeSeconds = jsonModel.eventStart
            val eventEndEpochTimeSeconds = jsonModel.eventEnd
            val eventStart = Day.ofSeconds(eventStartEpochTimeSeconds)
            val eventEnd = Day.ofSeconds(eventEndEpochTimeSeconds)

            val createdAtEpochTime = jsonModel.createdAt
            val createdAt = Day.ofSeconds(createdAtEpochTime)

            // Arguments are positional and must follow ScheduleEvent's parameter order; the
            // reserved, studioOnly and bookableOnlineOnly values are passed but ScheduleEvent does
            // not store them.
            val scheduleEvent = ScheduleEvent(activityDefinition, jsonModel.eventId, jsonModel.maxAttendees, bookingOpensAt, jsonModel.lateCancelWindow, jsonModel.location, jsonModel.room, jsonModel.instructorName, jsonModel.hasCredits, eventStart, eventEnd, jsonModel.cancelled == 1, jsonModel.full, jsonModel.isPublic, jsonModel.spotsLeft, jsonModel.reserved == 1, jsonModel.waitlistSize, jsonModel.cancelNote, jsonModel.bookable, jsonModel.booked == 1, jsonModel.canJoinWaitlist, jsonModel.bookingEnabled == 1, jsonModel.studioOnly == 1, jsonModel.bookableOnlineOnly, createdAt, jsonModel.bookingNote, jsonModel.allowsLateCancel, jsonModel.sortOrder, instructors, eventLink, jsonModel.isOnline)

            serverValues.add(scheduleEvent)
        }

        return serverValues
    }
}
