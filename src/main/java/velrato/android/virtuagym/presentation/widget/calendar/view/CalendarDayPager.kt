/*
 * Hosts a ViewPager2 that fills this frame and draws its pages from the public day adapter;
 * showDay jumps to a day by asking that adapter for the day's position. The day fragments are
 * created by the activity's fragment manager, not by this view. A lifecycle callback on that
 * manager therefore hands each DayPageFragment it creates a PagerListenerForwarder holding this
 * view.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.calendar.daypage.DayPageFragment
import app.ui.monthcalendar.CalendarDayPagerAdapter
import app.ui.monthcalendar.DayPageChangeCallback
import app.ui.monthcalendar.PagerListenerForwarder
import app.units.Timestamp

/**
 * The calendar's day pages, one [DayPageFragment] a day (today in the middle, [CalendarDayPagerAdapter]).
 * A swipe tells [pageListener] the page's day; each page's calls go to [listener] ([PagerListenerForwarder]).
 */
class CalendarDayPager(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val adapter = CalendarDayPagerAdapter(context)

    var pageListener: ((Timestamp) -> Unit)? = null

    var listener: DayPageFragment.DayPageListener? = null

    private val pager = ViewPager2(context)

    init {
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(DayPageChangeCallback(this))
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (context as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // The registration above casts the context and throws ClassCastException unless it
                // is a FragmentActivity. The false flag keeps the callback off fragments nested
                // inside other fragments.
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    if (f is DayPageFragment) f.listener = PagerListenerForwarder(this@CalendarDayPager)
                }
            }, false
        )
    }

    /** Shows the day's page. */
    fun showDay(day: Timestamp) {
        // Passing false jumps straight to the page instead of smooth-scrolling through every page
        // in between.
        pager.setCurrentItem(adapter.positionForDay(day), false)
    }
}
