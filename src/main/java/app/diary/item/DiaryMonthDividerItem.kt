package app.diary.item

import app.units.Timestamp

/**
 * Item type 2 and id 0 are fixed, so every month divider reports the same id.
 */
data class DiaryMonthDividerItem(
    private val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false)
    : DiaryDaySettings {

    override fun getItemType(): Int = 2

    override fun getItemId(): Long = 0

    override fun getTimestamp(): Timestamp {
        return timestamp
    }

}
