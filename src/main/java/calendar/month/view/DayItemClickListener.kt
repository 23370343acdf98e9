package calendar.month.view

import android.view.View
import velrato.android.virtuagym.presentation.widget.calendar._page.view.ActivityCalenderPageGridLayout

/** A tap on a day cell selects that day on its page's grid. */
class DayItemClickListener(private val holder: CalendarDayViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        (holder.itemView.parent as ActivityCalenderPageGridLayout).onDayClicked(holder.day)
    }
}
