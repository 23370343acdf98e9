/*
 * Shows one month page of a date picker: a header of seven localized two-letter weekday names
 * above a 42-cell grid that starts on the first weekday of the month's first week. The setup and
 * the month come from the fragment arguments. onCreate builds the presenter. onViewCreated binds a
 * CalendarDayViewHolder to each cell, stores it in the grid's dayViewHolders under its
 * start-of-day seconds, and then registers itself as the presenter's view. onResume reapplies the
 * selected date and asks for data, which comes back through showDayItems as icons on the matching
 * cells. onPause clears the grid's async tasks and the presenter's disposables.
 */
package calendar.month.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout
import app.base2.BaseApplication
import app.core.di.support.ComponentFactory
import app.core.view.gone
import app.core.view.invisible
import app.core.view.visible
import app.datepicker.pager.DatePagerAdapter.DateSelectedListener
import app.di.component.AppComponent
import app.units.Timestamp
import app.units2.DateFormatter
import calendar.month.CalendarDayItemsLoader
import app.calendar.data.ActivityCalendarDayRepository
import app.calendar.data.CalendarDayItem
import app.calendar.data.CalendarItemType
import calendar.month.presenter.MonthCalendarPresenter
import app.ui.monthcalendar.MonthCalendarSetup
import club.velverex.feature.ClubFeature
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.presentation.widget.calendar._page.view.ActivityCalenderPageGridLayout
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_calendar_month.*
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class DatePickerFragment : Fragment(), MonthCalendarPresenter.MonthCalendarView {

    /**
     * Set in onCreate; the lifecycle methods below use it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MonthCalendarPresenter
    private lateinit var dateFormatter: DateFormatter
    /** The pager's listener for a picked day; DatePagerAdapter sets it when it creates the page. */
    var listener: DateSelectedListener? = null

    /**
     * Read once and cached; it is null when there are no arguments or no "extra_setup" entry, and
     * later selectedDate changes are made on this cached object.
     */
    private val setupLazy = lazy { arguments?.getSerializable("extra_setup") as MonthCalendarSetup? }

    companion object;

    /**
     * The grid is updated even when there is no setup to record the date in.
     */
    override fun setSelectedDate(timestamp: Timestamp) {
        setupLazy.value?.selectedDate = timestamp
        grid.setNewSelectedDate(timestamp)
    }

    override fun getPageComponent(): DateSelectedListener? = listener

    /**
     * Items whose day has no holder on this page are skipped. For example, an undone item whose
     * done icon is showing hides that icon, drops it from iconViews and adds the undone icon
     * instead.
     */
    override fun showDayItems(dayItems: List<CalendarDayItem>) {
        grid.let { gridLayout ->
            dayItems.forEach {

                // The key is the same start-of-day seconds used when the holder was registered in
                // onViewCreated.
                val holder = gridLayout.dayViewHolders.get(it.day.startOfDay.seconds)
                if (holder != null) {
                    if (holder.clubFeatures.isNonFitnessClub() && it.type === CalendarItemType.EXERCISE) {
                        // We need to hide exercises for non-fitness clubs
                        return@forEach
                    }
                    if (!holder.clubFeatures.isFeatureEnabledByAnyClub(ClubFeature.SCHEDULE) && it.type === CalendarItemType.CLASSES) {
                        // Hide booked classes when no club has the schedule feature
                        return@forEach
                    }
                    val resId = if (it.done) it.type.resIdDoneState else it.type.resIdUndoneState
                    if (it.done) {
                        // A done icon is not added while the undone icon for the same type is
                        // present.
                        if (!holder.iconViews.containsKey(it.type.resIdUndoneState)) {
                            holder.addIcon(resId)
                        }
                    } else {
                        if (holder.iconViews.containsKey(it.type.resIdDoneState)) {
                            val icon = holder.iconViews[it.type.resIdDoneState]
                            icon!!.gone()
                            holder.iconViews.remove(it.type.resIdDoneState)
                            holder.addIcon(it.type.resIdUndoneState)
                        } else {
                            holder.addIcon(resId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Falls back to the current time when the key is absent; arguments!! throws if the fragment
     * has no arguments bundle.
     */
    override fun getSelectedMonth(): Timestamp = Timestamp.ofMillis(arguments!!.getLong("extra_selected_date", System.currentTimeMillis()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply lets analyticsInteractor() and userDetails() resolve on the component; the cast
        // throws if the factory returns another component type.
        val component = (ComponentFactory.createFragmentComponent(this) as AppComponent).apply {
            presenter = MonthCalendarPresenter().also { presenter ->
                presenter.analyticsInteractor = analyticsInteractor()
                presenter.activityCalendarDayItemRepository = ActivityCalendarDayRepository().also {
                    it.userDetails = userDetails()
                }
                presenter.bus = CalendarDayItemsLoader()
            }
        }
        // Created here because onViewCreated needs it for the weekday header.
        dateFormatter = DateFormatter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_calendar_month, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pending loads are stopped while paused; onResume requests the data again.
        grid.clearAsyncTasks()
        presenter.disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Restores the selection highlight before fresh data is requested.
        setupLazy.value?.let { setSelectedDate(it.selectedDate) }
        presenter.onCalendarDataRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the localized names of the days
        val firstDay = BaseApplication.getFirstDayOfWeek2()
        val stub = Calendar.getInstance()
        // The root's first child is taken as the header row, with one TextView per weekday in
        // order.
        val childAt = (this.view as ViewGroup).getChildAt(0) as ViewGroup
        for (i in 0..6) {
            // firstDay + i can exceed Calendar.SATURDAY; only the weekday name of the resulting
            // date is used.
            stub.set(Calendar.DAY_OF_WEEK, firstDay + i)
            // The Calendar time is in milliseconds, so it is divided by 1000 for
            // Timestamp.ofSeconds.
            var dayName = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._THU, Timestamp.ofSeconds(stub.timeInMillis / 1000))
            // Keeps at most two characters, so a name such as "tue" becomes "Tu" after the
            // capitalization below.
            val charCount = min(2, dayName.length)
            dayName = dayName.substring(0, charCount)
            dayName = dayName.substring(0, 1).uppercase(Locale.ROOT) + dayName.substring(1)
            (childAt.getChildAt(i) as TextView).text = dayName
        }

        // Without a setup no holders are registered, and showDayItems then finds no cells to
        // update.
        setupLazy.value?.let { setup ->
            val grid: ActivityCalenderPageGridLayout = this.grid
            val month = getSelectedMonth()
            val day = month.toCalendar().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                // Reading a field makes the calendar recompute before the week day is changed
                get(Calendar.DAY_OF_WEEK)

                // Include days from the previous month in order to get whole first week of month.
                set(Calendar.DAY_OF_WEEK, BaseApplication.getFirstDayOfWeek2())
            }
            // Example: with weeks starting on Monday and the 1st on a Wednesday, counting starts
            // two days earlier, on the previous month's Monday.
            val mCalendar = Timestamp.ofMillis(day.timeInMillis).toCalendar()
            // A selection already held by the grid takes precedence over the setup's stored date.
            val ts: Timestamp? = grid.selectedDate
            if (ts != null) {
                setup.selectedDate = ts
            }
            // Six weeks of seven days
            for (i in 0 until 42) {
                // The layout is expected to provide 42 children.
                val cell = grid.getChildAt(i)
                // Weight 1 in both row and column makes all cells share the grid space evenly.
                val spec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                cell.layoutParams = GridLayout.LayoutParams(spec, spec)
                val messageViewHolder = CalendarDayViewHolder(cell)
                val ts = Timestamp.ofMillis(mCalendar.timeInMillis)
                messageViewHolder.day = ts
                messageViewHolder.month = month
                messageViewHolder.monthSetup = setup
                // Only in-month cells show a number, accept taps and can be marked selected; the
                // other cells use invisible so they keep their space in the grid.
                if (ts.isSameMonth(month)) {
                    messageViewHolder.itemView.findViewById<TextView>(R.id.date).visible()
                    messageViewHolder.itemView.findViewById<TextView>(R.id.date).text = ts.dayOfMonth.toString()
                    messageViewHolder.itemView.findViewById<ConstraintLayout>(R.id.day).isClickable = true
                    messageViewHolder.itemView.findViewById<ConstraintLayout>(R.id.day).setOnClickListener(DayItemClickListener(messageViewHolder))
                    if (ts.isSameDay(messageViewHolder.monthSetup.selectedDate)) {
                        messageViewHolder.markSelected()
                    } else {
                        messageViewHolder.markUnselected()
                    }
                } else {
                    // hide date that is not part of current month
                    messageViewHolder.itemView.findViewById<TextView>(R.id.date).invisible()
                    messageViewHolder.itemView.findViewById<BrandAwareImageView>(R.id.circle).invisible()
                    messageViewHolder.itemView.findViewById<ConstraintLayout>(R.id.day).isClickable = false
                }
                // Advanced after ts is taken, so the next cell gets the next day.
                mCalendar.add(Calendar.DAY_OF_MONTH, 1)
                grid.dayViewHolders[ts.startOfDay.seconds] = messageViewHolder
            }
        }
        // A tapped day is marked on the grid and passed on to the pager's listener.
        grid.dayClickListener = { day -> presenter.onDaySelected(day) }
        // Set last, after all holders exist; onResume, which requests the data, runs after this
        // method.
        presenter.view = this
    }

    /**
     * Returns the same cached setup object that setSelectedDate updates.
     */
    override fun getSetup(): MonthCalendarSetup? {
        return setupLazy.value
    }

}
