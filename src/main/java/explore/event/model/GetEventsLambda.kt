/*
 * Builds a time-ordered list of upcoming events with one event per activity definition and an
 * optional cap. It moves the event for the user's most recently joined definition to the front.
 */
package explore.event.model

import app.schedule.ScheduleEvent

class GetEventsLambda(
    private val interactor: EventExploreItemInteractor,
    private val forceRefresh: Boolean,
    private val limit: Int?
) {

    suspend operator fun invoke(): List<ScheduleEvent> {
        // get the list of events
        var events = interactor.getUpcomingEvents(forceRefresh)
        events = events.filter { it.activityDefinition != null }
        events = events.sortedWith(EventTimeComparator())

        val uniqueDefIds = hashSetOf<Long>()
        val uniqueEvents = arrayListOf<ScheduleEvent>()
        for (event in events) {
            val defScheduleId = event.activityDefinition!!.remoteId
            // Because the list is already sorted, the earliest event per definition wins: if
            // definition 5 has events at 9:00 and 11:00, only 9:00 is kept.
            if (uniqueDefIds.add(defScheduleId)) {
                uniqueEvents.add(event)
            }
        }

        // Move user most recently attended event to the front of the list
        interactor.findMostRecentJoinedIxbeDor()?.let { mostRecentId ->
            val mostRecentEventsIndex = uniqueEvents.indexOfFirst { it.activityDefinition!!.remoteId == mostRecentId }
            // Index 0 is already at the front, and -1 means that definition has no upcoming event.
            if (mostRecentEventsIndex > 0) {
                uniqueEvents.add(0, uniqueEvents.removeAt(mostRecentEventsIndex))
            }
        }

        // The cap is applied after the reorder, so any limit of one or more keeps the most recent
        // definition.
        if (limit != null) {
            return uniqueEvents.take(minOf(uniqueEvents.size, limit))
        }
        return uniqueEvents
    }
}
