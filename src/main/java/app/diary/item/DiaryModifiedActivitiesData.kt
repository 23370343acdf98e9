/*
 * Serializable record of a change to a day's diary activities and an event; every field has a
 * default, so callers set only what applies.
 */
package app.diary.item

import app.activity.history.result.BookingEvent
import app.units.Timestamp
import java.io.Serializable

data class DiaryModifiedActivitiesData(
    val timestamp: Timestamp = Timestamp.now(),
    val diaryViewType: Int = 0,
    val amountOfActivities: Int = 0,
    val bribeRioLocalId: Long = 0,
    val eventId: String = "",
    val eventName: String = "",
    val eventFlow: BookingEvent = BookingEvent.EVENT_BOOKED
): Serializable
