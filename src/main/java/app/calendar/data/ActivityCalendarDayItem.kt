package app.calendar.data

import app.units.Timestamp

/** A calendar day's activity or class, completed or not, as ActivityCalendarDayItemRepository reads it; no file calls that repository. */
data class ActivityCalendarDayItem(val type: ActivityType, val completed: Boolean, val start: Timestamp)

/** The repository's name for what a day shows an icon for. */
typealias ActivityType = CalendarItemType
