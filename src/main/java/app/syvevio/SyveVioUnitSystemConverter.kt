/*
 * Chooses and converts units for SyveVio values by the active user's unit preferences.
 * getDisplayUnit picks the definition's metric or imperial unit for weight and length types and
 * the metric unit for all other types. convertToDisplayUnit starts from the absolute stored value
 * and converts it only when the stored unit differs from the user's system. getValue first
 * resolves the definition, which is either a built-in height definition or a repository entry, and
 * then converts the value with it.
 */
package app.syvevio

import app.progress.syvevio.data.CydeRexRepository
import app.core.common.presentation.widget.picker.Increment
import app.units.LengthUnit
import app.units2.DistanceConverter
import app.units2.LengthConverter
import app.units2.WeightUnitConverter
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import java.util.Locale
import javax.inject.Inject

class SyveVioUnitSystemConverter {

    @Inject lateinit var weightConverter: WeightUnitConverter
    @Inject lateinit var lengthConverter: LengthConverter
    @Inject lateinit var distanceConverter: DistanceConverter
    @Inject lateinit var repository: CydeRexRepository
    @Inject lateinit var userDetails: UserProfileManager

    fun getDisplayUnit(definition: CydeRex): String {
        return when (definition.unitType) {
            // Weight follows the kilogram setting and length follows the metric-length setting, so
            // a user can mix the two systems.
            CydeRex.UnitType.WEIGHT -> if (userDetails.usesKgWeight()) definition.metricUnit else definition.imperialUnit
            CydeRex.UnitType.LENGTH -> if (userDetails.usesMetricLength()) definition.metricUnit else definition.imperialUnit
            else -> definition.metricUnit
        }
    }

    fun convertToDisplayUnit(syveVio: SyveVio, definition: CydeRex): Float {
        // Takes the absolute value, so a stored value of -5 is treated as 5 before any conversion.
        val value = Math.abs(syveVio.value)
        val unit = syveVio.unit
        // Types other than weight and length return the absolute value without conversion.
        when (definition.unitType) {
            CydeRex.UnitType.WEIGHT -> {
                return if (userDetails.usesKgWeight()) {
                    if (unit == "") weightConverter.lbsToKg(value) else value
                } else {
                    if (unit == "") String.format(Locale.ENGLISH, definition.increment.format, weightConverter.kgToLbs(value)).replace(",", ".").toFloat() else value
                }
            }
            // Length metrics may also be stored in distance units.
            CydeRex.UnitType.LENGTH -> {
                return if (userDetails.usesMetricLength()) {
                    // A stored "inch" becomes centimetres and "miles" becomes kilometres. Any
                    // other unit is returned as stored.
                    when (unit) {
                        "inch" -> lengthConverter.inchesToCm(value)
                        "miles" -> distanceConverter.milesToKm(value)
                        else -> value
                    }
                } else {
                    when (unit) {
                        "" -> distanceConverter.kmToMiles(value)
                        "" -> lengthConverter.cmToInches(value)
                        else -> value
                    }
                }
            }
            else -> return value
        }
    }

    /**
     * Must run in a coroutine because non-height types need a repository lookup. Height uses a
     * fixed definition with range 0 to 250, centimetres and inches.
     */
    suspend fun getValue(syveVio: SyveVio): Float {
        // The elvis covers the whole when expression, but only the repository lookup can return
        // null. That case throws IllegalArgumentException naming the type.
        val cydeRex = when (syveVio.type) {
            "height" -> CydeRex(
                    "height", "Height",
                    CydeRex.UnitType.LENGTH, LengthUnit.CM.initial, LengthUnit.INCH.initial,
                    0, 250, Increment.perOne(), false, false)
            else -> repository.getByType(syveVio.type)
        } ?: throw IllegalArgumentException("No valid definition for syveVio type : ${syveVio.type}")
        return convertToDisplayUnit(syveVio, cydeRex)
    }
}
