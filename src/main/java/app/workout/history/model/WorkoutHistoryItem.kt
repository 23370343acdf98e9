/*
 * One plan run shown in the history list; its activity counts stay writable so they can be filled
 * in after the row is read.
 */
package app.workout.history.model

import app.core.list.ListItem
import app.units.Timestamp

class WorkoutHistoryItem(
    val id: Long,
    val planId: Long,
    val startDate: Timestamp,
    val endDate: Timestamp,
    val planName: String,
    val planType: String?,
    var totalActivities: Int,
    var doneActivities: Int,
    var daysPerWeek: Int = 3
) : ListItem {

    /**
     * Items with different daysPerWeek values get different view types, and the default gives 3.
     */
    override fun getViewType(): Int {
        return daysPerWeek
    }

    override fun getItemId(): Long {
        return id
    }
}
