package app.calendar.data

import androidx.annotation.DrawableRes
import velrato.android.virtuagym.pro.pft.R

/**
 * What a month calendar day shows an icon for, with the icon of its done and not-done state.
 */
enum class CalendarItemType(@DrawableRes val resIdDoneState: Int, @DrawableRes val resIdUndoneState: Int) {
    /** Planned or logged activities. */
    EXERCISE(R.drawable.ic_calendar_exercise_done, R.drawable.ic_calendar_exercise_undone),

    /** Booked club classes. */
    CLASSES(R.drawable.ic_calendar_class_done, R.drawable.ic_calendar_class_undone)
}
