package app.diary.item

import app.units.Timestamp

data class DiaryHeaderItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    /**
     * Every header shares stable id 0, the same as empty items.
     */
    override fun getItemId(): Long =
        0L

    /**
     * View type 3 selects the header layout; empty items use 4 and events 5.
     */
    override fun getViewType(): Int =
        3
}
