/*
 * Wraps one cardio ActivityRecord as a graph item and exposes four metrics of its DurationTypeData
 * by index. labelAt and valueAt use the same index, so a bar's label and height come from the same
 * field, and the lazy properties read each field only once.
 */
package app.activity.history.graph

import app.activity.history.model.ActivityRecord
import app.core.view.formatDecimal

class ActivityHistoryGraphItemCardio(item: ActivityRecord) : GraphItemBase(item) {
    /**
     * The cast fails for any other typeData, so this item must only be built for cardio records.
     */
    private val cardioData = item.typeData as ActivityRecord.DurationTypeData
    @get:JvmName("paceValue") private val pace: Float by lazy { cardioData.duration.totalSeconds().toFloat() }
    @get:JvmName("durationValue") private val duration: Float by lazy { cardioData.speed.value }
    @get:JvmName("caloriesValue") private val calories: Float by lazy { cardioData.repCount.toFloat() }
    private val distance: Float by lazy { cardioData.distance.value }
    override fun labelAt(index: Int): String {
        return when (index) {
            0 -> cardioData.durationText
            1 -> formatDecimal(getDuration().toDouble())
            2 -> formatDecimal(getPace().toDouble())
            3 -> formatDecimal(getCalories().toDouble())
            else -> ""
        }
    }

    override fun valueAt(index: Int): Float {
        return when (index) {
            0 -> pace
            1 -> getDuration()
            2 -> getPace()
            3 -> getCalories()
            else -> {
                0f
            }
        }
    }

    fun getPace() = calories

    fun getDuration() = duration

    fun getCalories() = distance
}
