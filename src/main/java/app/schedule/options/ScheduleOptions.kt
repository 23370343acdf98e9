package app.schedule.options

import app.measure.quantity.ClampedMeasure
import app.units.Timestamp
import java.io.Serializable

/**
 * An immutable data class that holds the selectable options for showing a schedule.
 */
data class ScheduleOptions(
    val startDate: Timestamp? = null,
    val endDate: Timestamp? = null,
    val selectedDays: Set<Int>? = null,
    val userWeights: List<ClampedMeasure> = emptyList(),
) : Serializable
