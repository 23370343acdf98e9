/*
 * Orders events by start time in milliseconds, earliest first; an argument that is not a
 * ScheduleEvent throws ClassCastException.
 */
package explore.event.model

import app.schedule.ScheduleEvent

internal class EventTimeComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as ScheduleEvent).eventStart.millis, (o1 as ScheduleEvent).eventStart.millis)
    }
}
