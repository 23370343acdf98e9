/*
 * Diary list item marking the start of a month, with fixed view type 2 and item id 0.
 */
package app.diary.item

import app.units.Timestamp

data class DiaryMonthDividerItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false)
    : DiaryDaySettings {

    override fun getViewType(): Int = 2

    override fun getItemId(): Long = 0


}
