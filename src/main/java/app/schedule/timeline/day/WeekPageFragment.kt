/*
 * Shows one week page as a row of TimelineDayView items, one for each millisecond timestamp in the
 * fragment arguments. The day views are built in onViewCreated, and the day that matches the
 * selected-day argument starts in its selected state. Tapping a day collapses the other expanded
 * day, expands the tapped one and reports it through daySelectedListener. selectDay performs the
 * same switch without reporting it, for a page reached by swiping. The timestamps argument must be
 * set before the view is created, because the lazy reads force-unwrap it.
 */
package app.schedule.timeline.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.core.view.dpToPx
import app.units.Timestamp
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_week_pager_week_page.*

class WeekPageFragment: Fragment() {

    // The host implements this to learn which day was tapped. selectDay never calls it.
    interface DaySelectedListener {
        fun onDaySelected(dayTimestamp: Timestamp)
    }

    var daySelectedListener: DaySelectedListener? = null

    private val timestamps by lazy {
        // This is read once, on first access. It throws if the arguments or the "extra_timestamps"
        // array are absent.
        arguments!!.getLongArray("extra_timestamps")!!
    }
    private val selectedDayTimestamp by lazy {
        // Bundle.getLong returns 0 for a missing key, so the default selected day is the epoch
        // instant.
        arguments!!.getLong("extra_selected_day_millis")
    }
    // This defaults to false. onViewCreated passes it inverted as the third TimelineDayView
    // argument.
    private val usesIndicators by lazy {
        arguments!!.getBoolean("extra_uses_indicators", false)
    }


    // This function will be called by the WeekPagerPageListener whenever the day of the week
    // is scrolled and changed
    fun selectDay(timestamp: Timestamp) {
        // item_container is null while the fragment has no view, so the safe calls turn selectDay
        // into a no-op then.
        val continersOfDayViews = item_container
        val clickedDay = continersOfDayViews?.children?.map { it as TimelineDayView }?.firstOrNull { it.dayTimestamp.isSameDay(timestamp) }

        clickedDay?.let {
            // A day that is already expanded is left alone, so its selected state is not shown a
            // second time.
            if (!clickedDay.expanded) {
                deselectPreviousDay(clickedDay)
                clickedDay.showSelectedState()
            }
        }
    }

    // Collapses the first expanded day other than clickedDay. Unlike selectDay, this reads
    // item_container without a null check, so it needs a created view.
    fun deselectPreviousDay(clickedDay: TimelineDayView) {
        val continersOfDayViews = item_container
        val previouslySelectedDay = continersOfDayViews.children.map { it as TimelineDayView }.firstOrNull { it.expanded && it != clickedDay }
        previouslySelectedDay?.let {
            it.expanded = false

            ViewUtils.fadeOut(it.findViewById<LinearLayout>(R.id.selected_state))
            // Setting alpha to 0 first makes the fade-in start from fully transparent.
            it.findViewById<LinearLayout>(R.id.unselected_state).alpha = 0f
            ViewUtils.fadeIn(it.findViewById<LinearLayout>(R.id.unselected_state), 100)

            it.updateTextColors()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentFactory.createFragmentComponent<Any>(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_week_pager_week_page, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val widthAvailableForDayViewsInDp = 32
        // The row height is the screen width minus 32dp, divided by 7, times 1.5, then rounded.
        // For example, a 1146px screen where 32dp is 96px gives (1146 - 96) / 7 * 1.5 = 225.
        val itemWidth = Math.rint(((resources.displayMetrics.widthPixels - widthAvailableForDayViewsInDp.dpToPx(context!!)) / 7 * 1.5f).toDouble()).toInt()

        val continersOfDayViews = item_container
        // The container spans the full width and uses that computed value as its height.
        continersOfDayViews.layoutParams =  LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth)

        for (weekPagerTimestamp in timestamps) {
            val dayTimestamp = Timestamp.ofMillis(weekPagerTimestamp)
            val dayView = TimelineDayView(context!!, dayTimestamp, !usesIndicators)

            dayView.setListener(object: TimelineDayView.DayClickListener {
                override fun onDayClicked() {
                    // The tapped day is reported even when it was already expanded.
                    deselectPreviousDay(dayView)
                    if (!dayView.expanded) {
                        dayView.showSelectedState()
                    }
                    daySelectedListener?.onDaySelected(dayView.dayTimestamp)
                }
            })
            // The same argument is converted again on every loop pass. Only the day matching it on
            // the calendar starts selected.
            val selectedDay = Timestamp.ofMillis(selectedDayTimestamp)

            if (dayTimestamp.isSameDay(selectedDay)) {
                dayView.showSelectedState()
            }

            // A zero width with weight 1 splits the row equally, so seven days each take a
            // seventh.
            val dayViewParams =  LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F)
            continersOfDayViews.addView(dayView, dayViewParams)
        }
    }

    companion object
}
