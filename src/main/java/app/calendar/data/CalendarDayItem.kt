package app.calendar.data

import app.units.Timestamp

/** Something on a calendar day: an activity or a booked class, done or not. */
data class CalendarDayItem(val day: Timestamp, val type: CalendarItemType, val done: Boolean)
