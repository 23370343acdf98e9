/*
 * Holds the calendar's selected date and optional bounds, clamping the selected date into them at
 * construction.
 */
package app.ui.monthcalendar

import app.units.Timestamp
import java.io.Serializable

data class MonthCalendarSetup(
    var selectedDate: Timestamp,
    val minDate: Timestamp? = null,
    val maxDate: Timestamp? = null
) : Serializable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var actionEnabled = false

    init {
        selectedDate = when {
            minDate != null && selectedDate.isBefore(minDate) -> {
                minDate
            }
            maxDate != null && selectedDate.isAfter(maxDate) -> {
                maxDate
            } else -> selectedDate
        }
    }
}
