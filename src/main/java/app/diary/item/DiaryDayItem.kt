package app.diary.item

import app.core.list.ListItem
import app.units.Timestamp

/**
 * An item of the diary list that belongs to one day; isFullGrid makes it span the whole row,
 * isNewAdded makes it slide in when first shown.
 */
interface DiaryDayItem : ListItem {
    val timestamp: Timestamp
    var isFullGrid: Boolean
    var isNewAdded: Boolean
}
