package velrato.android.virtuagym.presentation.widget.weekpager

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.schedule.timeline.day.WeekPageFragment
import app.schedule.timeline.day.WeekPagerPageListener
import app.units.Timestamp

/** Weeks from the current one: 0 this week, 1 the next ... */
val Timestamp.weekOffset: Int
    get() = Math.round((startOfWeek.millis - Timestamp.now().startOfWeek.millis) / WeekPager.WEEK_MILLIS.toDouble()).toInt()

/**
 * A strip of weeks, one page (WeekPageFragment) a week of [weeks] (offsets from the current week:
 * from this week on unless the host covers more), so a page's position is its week offset less the
 * first one. A tapped day and a paged-to week go to the OnDateChangeListener; paging keeps the
 * selected weekday (WeekPagerPageListener).
 */
class WeekPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), WeekPageFragment.DaySelectedListener {

    interface OnDateChangeListener {
        fun onDaySelected(day: Timestamp)
        fun onPageSelected(weekOffset: Int)
    }

    var onDateChangeListener: OnDateChangeListener? = null
    var currentSelectedDay: Timestamp = Timestamp.now().startOfDay
    var usesIndicators = false

    private val activity = context as FragmentActivity
    private val pager = ViewPager2(context)

    /** The weeks shown, as offsets from this week; set, the pager shows the selected day's week. */
    var weeks: IntRange = 0 until WEEKS
        set(value) {
            field = value
            pager.adapter?.notifyDataSetChanged()
            pager.setCurrentItem(positionOf(currentSelectedDay.weekOffset), false)
        }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = weeks.count()

            override fun getItemId(position: Int): Long = itemIdOf(weeks.first + position)

            override fun containsItem(itemId: Long): Boolean =
                (itemId + Int.MIN_VALUE) in weeks.first.toLong()..weeks.last.toLong()

            override fun createFragment(position: Int): Fragment {
                val start = Timestamp.now().startOfWeek
                val days = LongArray(7) { Timestamp.ofMillis(start.atNoon.millis + ((weeks.first + position) * 7L + it) * DAY_MILLIS).startOfDay.millis }
                val selected = days.firstOrNull { Timestamp.ofMillis(it).dayOfWeek == currentSelectedDay.dayOfWeek } ?: days[0]
                return WeekPageFragment().also {
                    it.arguments = Bundle().apply {
                        putLongArray("extra_timestamps", days)
                        putLong("extra_selected_day_millis", selected)
                        putBoolean("extra_uses_indicators", usesIndicators)
                    }
                    it.daySelectedListener = this@WeekPager
                }
            }
        }
        pager.registerOnPageChangeCallback(WeekPagerPageListener(this))
    }

    /** The page of the week at position, null while it isn't created. */
    fun pageAt(position: Int): WeekPageFragment? =
        activity.supportFragmentManager.findFragmentByTag("f${itemIdOf(weeks.first + position)}") as WeekPageFragment?

    /** The adapter's item id for a week offset; never negative. */
    private fun itemIdOf(weekOffset: Int): Long = weekOffset.toLong() - Int.MIN_VALUE

    fun positionOf(weekOffset: Int): Int = weekOffset.coerceIn(weeks) - weeks.first

    /** Shows the week of day with day selected; the listener hears of the week if it changes. */
    fun selectDay(day: Timestamp) {
        currentSelectedDay = day
        val position = positionOf(day.weekOffset)
        if (pager.currentItem != position) {
            pager.setCurrentItem(position, false)
        } else {
            pageAt(position)?.selectDay(day)
        }
    }

    override fun onDaySelected(dayTimestamp: Timestamp) {
        currentSelectedDay = dayTimestamp
        onDateChangeListener?.onDaySelected(dayTimestamp)
    }

    companion object {
        const val WEEKS = 52
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        const val WEEK_MILLIS = 7 * DAY_MILLIS
    }
}
