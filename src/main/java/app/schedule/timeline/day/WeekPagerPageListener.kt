/*
 * When the user swipes to another week page, this selects the day on the new page that has the
 * same weekday as the pager's current selected day. It stores that day as the new current
 * selection. Then it tells the pager's onDateChangeListener the position derived from the
 * selection's week offset.
 */
package app.schedule.timeline.day

import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.presentation.widget.weekpager.weekOffset
import kotlinx.android.synthetic.main.fragment_week_pager_week_page.*

class WeekPagerPageListener(val weekPager: WeekPager) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // When pageAt returns null, only the notification step below runs.
        weekPager.pageAt(position)?.let { fragment ->
            val selectedDayOfWeek = weekPager.currentSelectedDay.dayOfWeek
            val continersOfDayViews = fragment.item_container

            val clickedTimestamp = continersOfDayViews?.children?.map { it as TimelineDayView }?.firstOrNull { it.dayTimestamp.dayOfWeek == selectedDayOfWeek }?.dayTimestamp


            // Select the day on the new page that matches the currently selected day
            clickedTimestamp?.let {
                weekPager.currentSelectedDay = it
                fragment.selectDay(it)
            }
        }

        // This runs whether or not a matching day was found, so it may report a position based on
        // the previous selection.
        val currentVisibleDayPosition = weekPager.positionOf(weekPager.currentSelectedDay.weekOffset)
        weekPager.onDateChangeListener?.onPageSelected(currentVisibleDayPosition)
    }
}
