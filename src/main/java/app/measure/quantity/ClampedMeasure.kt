/*
 * A Weight whose value is rounded with ViewUtils.roundFloat and then held between 20 and 800, so
 * 900 stores 800 and 5 stores 20, with a start time kept beside it.
 */
package app.measure.quantity

import app.core.view.ViewUtils
import app.units.Weight
import app.units.WeightUnit

class ClampedMeasure(
    val startTimeMillis: Long,
    weight: Float,
    unit: WeightUnit
) : Weight(weight, unit)
{
    override fun getValue(): Float = internalValue

    override fun setValue(weight: Float) {
            val w = ViewUtils.roundFloat(weight, 0, 1)
            internalValue = when {
                w > 800f -> 800f
                w < 20f -> 20f
                else -> w
            }
        }

    private var internalValue: Float = 0f

    /**
     * Runs after internalValue's 0f initializer, so the stored value is the clamped constructor
     * weight rather than 0.
     */
    init {
        setValue(weight)
    }

    companion object
}
