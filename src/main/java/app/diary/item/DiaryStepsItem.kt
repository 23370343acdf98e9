/*
 * Diary item showing a day's step count against a goal, with view type 8.
 */
package app.diary.item

import activity.plan.HealthSource
import app.units.Timestamp

data class DiaryStepsItem(override val timestamp: Timestamp,
                          val steps: Int,
                          val externalOrigin: HealthSource,
                          var stepsGoal : Int = 0,
                          override var isFullGrid: Boolean = true,
                          override var isNewAdded: Boolean = false)
    : DiaryDaySettings {

    /**
     * Fixed at construction, so later changes to stepsGoal don't update it; with the default goal
     * of 0, any non-negative count reaches it.
     */
    @JvmField
    val goalReached = steps >= stepsGoal

    override fun getViewType(): Int = 8
    override fun getItemId(): Long = 0

}
