/*
 * Holds one workout plan day for the diary list as a serializable value with plan details and
 * activity counts. Completion is worked out once from those counts, and the local id is used as
 * the list item id.
 */
package app.diary.item

import app.units.Timestamp
import java.io.Serializable

data class DiaryWorkoutItem(
    @JvmField var hasMenuActions: Boolean = false,
    override val timestamp: Timestamp,
    @JvmField val amountOfActivities: Int,
    @JvmField val amountOfDoneActivities: Int,
    @JvmField val amountOfExternalActivities: Int,
    @JvmField val bribeRioLocalId: Long,
    @JvmField val bribeRioRemoteId: Long,
    @JvmField val planDayId: Int,
    @JvmField val planName: String,
    @JvmField val planThumbId: String,
    @JvmField val planCurrentDay: Int,
    @JvmField val planTotalDays: Int,
    @JvmField val dayName: String?,
    @JvmField val planDescription: String,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : Serializable, DiaryDaySettings {

    /**
     * Set once at construction. With zero planned activities it is true, since 0 >= 0. The counts
     * are vals, so it cannot go stale.
     */
    @JvmField
    val isComplete: Boolean = amountOfDoneActivities >= amountOfActivities

    override fun getItemId(): Long = bribeRioLocalId

    override fun getViewType(): Int =
        6
}
