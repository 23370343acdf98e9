/*
 * Keeps the schedule screen's sticky day header and week pager in step with list scrolling, and
 * adds bottom padding to the list. On each scroll it reads the first visible item's day header,
 * writes its title into the header, and selects its day in the pager. The activity's isScrolling
 * flag suppresses that selection, and this listener clears the flag when scrolling goes idle. The
 * activity's bottomPadding field is computed only once and then acts as a guard.
 */
package app.schedule.overview.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.view.ViewUtils.dpToPx
import app.schedule.overview.items.ScheduleEventItem
import app.schedule.overview.items.ScheduleHeaderItem
import app.schedule.overview.items.ScheduleMessageItem
import velrato.android.virtuagym.pro.pft.R
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.widget.recyclerview.ViewPagerLinkableRecyclerView
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager

class ScheduleScrollListener(val activity: ScheduleActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state resets the flag. Dragging and settling leave the flag as the
        // activity set it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.isScrolling = false
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A position of -1 means nothing is visible, so both the header and the pager are left
        // alone.
        if (firstVisibleItemPosition >= 0) {
            val item = activity.adapter.items[firstVisibleItemPosition]
            activity.findViewById<TextView>(R.id.sticky_header).text =
                    when (item) {
                        is ScheduleHeaderItem -> item.title
                        is ScheduleMessageItem -> item.header.title
                        is ScheduleEventItem -> item.header?.title ?: ""
                        else -> activity.findViewById<TextView>(R.id.sticky_header).text
                    }

            val startOfDay =
                    when (item) {
                        is ScheduleHeaderItem -> item.startOfDay
                        is ScheduleMessageItem -> item.header.startOfDay
                        is ScheduleEventItem -> item.header?.startOfDay
                        else -> null
                    }

            startOfDay?.let {
                // The pager is driven only when the activity has not marked a scroll as its own,
                // which keeps the two from moving each other in a loop.
                if (!activity.isScrolling) {
                    activity.findViewById<WeekPager>(R.id.week_pager).selectDay(it)
                }
            }
        }
        // This runs once the last two items are on screen and no padding has been computed yet.
        if (activity.bottomPadding == null && layoutManager.findLastVisibleItemPosition() >= (activity.adapter.itemCount - 2)) {
            val lastVisible = layoutManager.findViewByPosition(activity.adapter.itemCount - 2)
            // If the second-to-last view is not laid out yet, bottomPadding stays null and the
            // next scroll tries again.
            lastVisible?.let {
                val buttonHeight = dpToPx(48, activity)
                val twoButtonMargin = dpToPx(8, activity)

                // Add padding bottom
                val list = activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list)
                // The padding is the list height minus the header height, that item's height, the
                // 8dp margin and the 48dp button, plus the buffer. Assuming dpToPx gives 16 and
                // 96, a 1000px list with a 100px header and a 200px item gets 1000-100-200-16-96+4
                // = 592px.
                activity.bottomPadding = list.measuredHeight - activity.findViewById<TextView>(R.id.sticky_header).measuredHeight - it.measuredHeight - twoButtonMargin - buttonHeight + 4 // 4 px extra buffer
                activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list).setPadding(
                        activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list).paddingLeft,
                        activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list).paddingTop,
                        activity.findViewById<ViewPagerLinkableRecyclerView>(R.id.list).paddingRight,
                        activity.bottomPadding!!)
            }
        }
        super.onScrolled(recyclerView, dx, dy)
    }

}
