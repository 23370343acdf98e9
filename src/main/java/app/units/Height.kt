/*
 * Holds a height whose value is clamped, when it is built, to a range for its unit: 30 to 250
 * centimetres or 48 to 95 inches.
 */
package app.units

class Height {

    @JvmField
    var value: Int
    @JvmField
    val unit: LengthUnit

    constructor(value: Int, unit: LengthUnit) {
        this.unit = unit

        // For example, 260 CM becomes 250 and 40 INCH becomes 48. Units other than CM and INCH
        // keep the value unchanged. value is a var, so later writes are not clamped.
        this.value = when {
            unit == LengthUnit.CM && value > MAX_HEIGHT_CM -> MAX_HEIGHT_CM
            unit == LengthUnit.CM && value < MIN_HEIGHT_CM -> MIN_HEIGHT_CM
            unit == LengthUnit.INCH && value > MAX_HEIGHT_INCH -> MAX_HEIGHT_INCH
            unit == LengthUnit.INCH && value < MIN_HEIGHT_INCH -> MIN_HEIGHT_INCH
            else -> value
        }
    }

    companion object {
        const val MIN_HEIGHT_CM = 30
        const val MAX_HEIGHT_CM = 250
        const val MIN_HEIGHT_INCH = 48
        const val MAX_HEIGHT_INCH = 95
    }
}
