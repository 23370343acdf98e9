/*
 * Holds a day's id, displayed number and selection flag as a list item.
 */
package app.workout.editor.adapter

import app.core.list.ListItem

class WorkoutEditorDayItem(val dayId: Int, var number: Int, var selected: Boolean = false) : ListItem {

    /**
     * Example: number 3 gives Long.MIN_VALUE + 3.
     */
    override fun getItemId(): Long = number.toLong() + Long.MIN_VALUE

    override fun getViewType(): Int = 0
}
