package app.diary.item

import app.units.Timestamp
import java.io.Serializable

/**
 * Serializable so an item can be put in a Bundle or Intent; every field type must stay
 * serializable for that to keep working.
 */
data class DiaryWorkoutItem(
    var hasMenuActions: Boolean = false,
    override val timestamp: Timestamp,
    val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val bribeRioLocalId: Long,
    val bribeRioRemoteId: Long,
    val planDayId: Int,
    val planName: String,
    val planThumbId: String,
    val planCurrentDay: Int,
    val planTotalDays: Int,
    val dayName: String?,
    val planDescription: String,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : Serializable, DiaryDaySettings {

    /**
     * Computed once at construction, so zero activities counts as complete and later changes
     * elsewhere are not reflected.
     */
    val isComplete: Boolean = amountOfDoneActivities >= amountOfActivities

    override fun getItemId(): Long = bribeRioLocalId

    override fun getViewType(): Int =
        6
}
