package app.diary.item

import app.units.Timestamp

data class DiaryHeaderItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    /**
     * Set by the diary on the first header of a newly loaded range; the header adapter then fades
     * its texts out and back in.
     */
    var isFlagged: Boolean = false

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
