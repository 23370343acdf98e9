/*
 * Diary list entry for one event, holding its ids, club, name, thumbnail, time span and deleted
 * flag, shown full-grid by default under view type 5.
 */
package app.diary.item

import app.units.Timestamp

data class DiaryEventItem(
    override val timestamp: Timestamp,
    @JvmField val eventId: String,
    @JvmField val activityId: Int,
    @JvmField val clubId: Long,
    @JvmField val eventThumbnail: String?,
    @JvmField val eventName: String,
    @JvmField val startTime: Timestamp,
    @JvmField val endTime: Timestamp,
    @JvmField val isDeleted: Boolean,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    /**
     * Computed from the clock on every read, so the same item turns false once endTime passes.
     */
    val isEndInFuture: Boolean
        get() = Timestamp.now().isBefore(endTime)

    /**
     * Uses the event id, so two events sharing one activityId still get distinct stable ids.
     */
    override fun getItemId(): Long =
        eventId.hashCode().toLong()

    override fun getViewType(): Int =
        5
}
