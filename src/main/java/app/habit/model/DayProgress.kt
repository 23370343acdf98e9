/*
 * Holds one day's progress toward a target, e.g. target 10, completed 5 and stacked 2 give 50 and
 * 70 percent.
 */
package app.habit.model

import app.units.Timestamp

class DayProgress(
    val day: Timestamp,
    val target: Float,
    val completed: Float,
    stackedValue: Float = 0f
) {
    val completedPercentage = completed / target * 100

    val stackedPercentage = stackedValue / target * 100 + completedPercentage

    fun isGoalReached() = completed >= target
}
