/*
 * Feeds a ViewPager2 with one DatePickerFragment per month. Each page position becomes a month
 * offset from the current month, and each page gets the shared setup and any date-selection
 * listener through its arguments.
 */
package app.datepicker.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.getEventFromCalendar
import calendar.month.view.DatePickerFragment
import app.ui.monthcalendar.MonthCalendarSetup
import app.units.Timestamp
import java.util.Calendar

class DatePagerAdapter(
    fragmentActivity: FragmentActivity,
    val setup: MonthCalendarSetup
) : FragmentStateAdapter(fragmentActivity) {

    val startOffset = 1000 // Center month
    var listener: DateSelectedListener? = null

    interface DateSelectedListener {
        fun onDateSelected(date: Timestamp)
    }

    /**
     * Page 1000 is the current month. Page 1003 gives offset 3, so the calendar moves three months
     * ahead of now and keeps today's time of day.
     */
    fun getTimestampForPosition(position: Int): Timestamp {
        val monthOffset = position - startOffset
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, monthOffset)
        return calendar.getEventFromCalendar()
    }

    /**
     * With 2000 pages around offset 1000, page 0 is 1000 months back and page 1999 is 999 months
     * ahead.
     */
    override fun getItemCount(): Int = 2000

    override fun createFragment(position: Int): Fragment {
        val dateTimestamp = getTimestampForPosition(position)
        val fragment = DatePickerFragment()
        val args = Bundle().apply {
            putLong("extra_selected_date", dateTimestamp.millis)
            putSerializable("extra_setup", setup)
        }
        fragment.arguments = args
        // Only fragments created after the listener is assigned receive it.
        listener?.let { fragment.listener = it }
        return fragment
    }
}
