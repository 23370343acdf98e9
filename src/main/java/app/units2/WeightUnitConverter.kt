/*
 * Converts weights between kilograms and pounds, both as raw floats and as Weight values, passing
 * each converted number through ViewUtils.roundFloat.
 */
package app.units2

import app.core.view.ViewUtils
import app.units.Weight
import app.units.WeightUnit

class WeightUnitConverter {

    fun kgToLbs(value: Float): Float {
        val conversionFactor = 0.45359237f //Kilograms to Pound
        // 0.45359237 is kilograms per pound, so dividing gives pounds: 10 kg becomes about 22.05
        // before rounding.
        val result = value / conversionFactor
        return ViewUtils.roundFloat(result, 0, 1)
    }

    fun toLbs(weight: Weight): Weight {
        // A weight that is not in KG comes back as the same instance, unconverted.
        if (weight.unit == WeightUnit.KG) {
            val newValue = kgToLbs(weight.value)
            return Weight(newValue, WeightUnit.LBS)
        }
        return weight
    }

    fun lbsToKg(value: Float): Float {
        val conversionFactor = 0.45359237f //Kilograms to Pound
        val result = value * conversionFactor
        return ViewUtils.roundFloat(result, 0, 1)
    }

    fun toKg(weight: Weight): Weight {
        if (weight.unit == WeightUnit.LBS) {
            val newValue = lbsToKg(weight.value)
            return Weight(newValue, WeightUnit.KG)
        }
        return weight
    }

    companion object {}

}
