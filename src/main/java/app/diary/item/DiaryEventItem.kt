package app.diary.item

import app.units.Timestamp

data class DiaryEventItem(
    override val timestamp: Timestamp,
    val eventId: String,
    val activityId: Int,
    val clubId: Long,
    val eventThumbnail: String?,
    val eventName: String,
    val startTime: Timestamp,
    val endTime: Timestamp,
    val isDeleted: Boolean,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    /**
     * Compared against the current time on every read, so the result changes as time passes
     * without the item changing.
     */
    val isEndInFuture: Boolean
        get() = Timestamp.now().isBefore(endTime)

    /**
     * Uses the activity id, so two events sharing one activityId get the same stable id.
     */
    override fun getItemId(): Long =
        activityId.toLong()

    override fun getViewType(): Int =
        5
}
