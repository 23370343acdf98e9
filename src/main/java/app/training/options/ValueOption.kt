/*
 * A plan option's value, label and unit texts plus a mutable selected flag.
 */
package app.training.options

class ValueOption(@JvmField val option: PlanActivityType, @JvmField val valueText: String, @JvmField val labelText: String, @JvmField val unitText: String = "", @JvmField var selected: Boolean = false) {

}
