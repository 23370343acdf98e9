/*
 * Diary item summarising a day's activities with counts, thumbnails and a name, reported as view
 * type 7 and item id 7.
 */
package app.diary.item

import app.units.Timestamp

data class DiarySingleActivitiesItem(
    var hasMenuActions: Boolean = false,
    override val timestamp: Timestamp,
    @JvmField val amountOfActivities: Int,
    val amountOfDoneActivities: Int,
    val amountOfExternalActivities: Int,
    val thumbs: MutableList<String>,
    val activityName: String?,
    var hasUpdatedData: Boolean = false,
    override var isFullGrid: Boolean = true,
    override var isNewAdded: Boolean = false
) : DiaryDaySettings {

    override fun getViewType(): Int = 7

    override fun getItemId(): Long = 7

    /**
     * Computed once at construction; zero activities counts as all done.
     */
    @JvmField
    val allActivitiesDone = amountOfDoneActivities >= amountOfActivities

}
