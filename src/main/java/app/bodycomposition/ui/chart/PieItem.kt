/*
 * Holds one pie slice's value and color, with an optional mutable label.
 */
package app.bodycomposition.ui.chart

import androidx.annotation.ColorInt

class PieItem(
    var label: String?,
    val value: Float,
    @ColorInt val color: Int
) {
    constructor(value: Float, @ColorInt color: Int) : this(null, value, color)
}
