package velrato.android.virtuagym.presentation.widget.calendar._page.view

import android.content.Context
import android.util.AttributeSet
import androidx.gridlayout.widget.GridLayout
import app.units.Timestamp
import calendar.month.view.CalendarDayViewHolder

/**
 * The six-week grid of a month calendar page. It keeps the day cells by their day (start of day,
 * in seconds), marks the selected day and tells its listener which day was tapped.
 */
class ActivityCalenderPageGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    val dayViewHolders = HashMap<Long, CalendarDayViewHolder>()

    var selectedDate: Timestamp? = null

    var dayClickListener: ((Timestamp) -> Unit)? = null

    fun setNewSelectedDate(timestamp: Timestamp) {
        selectedDate = timestamp
        dayViewHolders.values.forEach {
            if (it.day.isSameDay(timestamp)) it.markSelected() else it.markUnselected()
        }
    }

    fun onDayClicked(day: Timestamp) {
        setNewSelectedDate(day)
        dayClickListener?.invoke(day)
    }

    /** Drops the loaded day icons; the page loads them again when it resumes. */
    fun clearAsyncTasks() {
        dayViewHolders.values.forEach { it.clearIcons() }
    }
}
