package app.workout.editor.adapter

import app.core.list.ListItem

/**
 * The button after the days of the workout editor that adds a day; shown by [AddDayDelegate].
 */
class AddDayItem : ListItem {

    override fun getItemId(): Long = Long.MAX_VALUE

    override fun getViewType(): Int = 1
}
