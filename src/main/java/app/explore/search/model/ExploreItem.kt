/*
 * A search result row that records its section, its kind, up to three optional ids and its display
 * text.
 */
package app.explore.search.model

import app.core.list.ListItem
import velrato.android.virtuagym.pro.pft.R

class ExploreItem(val headerType: ExploreSearchItem.ItemType, val itemType: ItemType, val primaryId: Long?, val secondaryId: Long?, val tertiaryId: Long?, val imageUrl: String, val title: String, val label: String, val subtitle: String, val isFlagged: Boolean = false) : ListItem {

    /**
     * Every row reports view type 1 and item id 0.
     */
    override fun getViewType() = 1
    override fun getItemId() = 0L

    /**
     * Each kind pairs a technical string with a display-name resource.
     */
    enum class ItemType(val technicalValue: String, val nameResId: Int) {
        CLASS("class", R.string.class_single),
        VIDEO("video", R.string.video),
        ACTIVITY("activity", R.string.activity_single),
        WORKOUT("workout", R.string.workout),
        CHALLENGE("challenge", R.string.challenge);

        companion object
    }
}
