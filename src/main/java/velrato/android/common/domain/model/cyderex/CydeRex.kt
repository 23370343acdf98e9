package velrato.android.common.domain.model.cyderex

import app.core.common.presentation.widget.picker.Increment
import java.io.Serializable

/**
 * The definition of a body metric: its type key, name, unit type and units, list order, largest
 * value, entry increment, and whether it is for pro members only or read only.
 */
class CydeRex(
    @JvmField val type: String,
    @JvmField val name: String,
    @JvmField val unitType: UnitType,
    @JvmField val metricUnit: String,
    @JvmField val imperialUnit: String,
    @JvmField val order: Int,
    @JvmField val maxValue: Int,
    @JvmField val increment: Increment,
    @JvmField val proOnly: Boolean,
    @JvmField val isReadOnly: Boolean
) : Serializable {

    /** The metric's key as the scale's result rows carry it: the result shows the rows whose key is tracked. */
    val description: String
        get() = type

    /** The kind of unit a metric is measured in, as the server numbers it. */
    enum class UnitType(val value: Int) {
        OTHER(0),
        WEIGHT(1),
        LENGTH(2),
        DURATION(3);

        class UnsupportedUnitType(value: Int) : Exception("Unsupported unit type: $value")

        companion object {
            @JvmStatic
            @Throws(UnsupportedUnitType::class)
            fun fromValue(value: Int): UnitType {
                return values().firstOrNull { it.value == value } ?: throw UnsupportedUnitType(value)
            }
        }
    }
}
