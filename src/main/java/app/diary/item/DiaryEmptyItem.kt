/*
 * Placeholder diary row for a timestamp, with a fixed item id of 0, view type 4 and no full-grid
 * default.
 */
package app.diary.item

import app.units.Timestamp

data class DiaryEmptyItem(
    override val timestamp: Timestamp,
    override var isFullGrid: Boolean = false,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    override fun getItemId(): Long =
        0L

    override fun getViewType(): Int =
        4
}
