/*
 * Holds one body composition metric's type, label, formatted value, sort order and visibility.
 */
package app.bodycomposition.model

class BodyCompositionItem(val syveVioType: String,
                                   val description: String,
                                   val valueText: String,
                                   val sortOrder: Int,
                                   val isVisible: Boolean = true
)
