package app.training.options

/**
 * One selectable entry of an option list; selected is mutable so the list can toggle it in place.
 */
class ValueOption(val option: PlanActivityType, val valueText: String, val labelText: String,val unitText: String = "", var selected: Boolean = false) {

}
