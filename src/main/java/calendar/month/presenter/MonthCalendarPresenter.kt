package calendar.month.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.calendar.data.ActivityCalendarDayRepository
import app.calendar.data.CalendarDayItem
import app.datepicker.pager.DatePagerAdapter.DateSelectedListener
import app.ui.monthcalendar.MonthCalendarSetup
import app.units.Timestamp
import calendar.month.CalendarDayItemsLoader
import rx.subscriptions.CompositeSubscription

/**
 * One month page of the month calendar: loads the icons of the days shown (the page's six weeks)
 * and passes a picked day on to the pager's listener.
 */
class MonthCalendarPresenter : LifecycleScopeHolder() {

    lateinit var view: MonthCalendarView
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var activityCalendarDayItemRepository: ActivityCalendarDayRepository
    lateinit var bus: CalendarDayItemsLoader

    /** Cleared when the page pauses; onCalendarDataRequested subscribes again. */
    val disposables = CompositeSubscription()

    interface MonthCalendarView {
        fun setSelectedDate(timestamp: Timestamp)
        fun getPageComponent(): DateSelectedListener?
        fun showDayItems(dayItems: List<CalendarDayItem>)
        fun getSelectedMonth(): Timestamp
        fun getSetup(): MonthCalendarSetup?
    }

    /** Loads the items of the page's days: from the week start before the 1st, six weeks long. */
    fun onCalendarDataRequested() {
        val month = view.getSelectedMonth()
        val start = month.startOfMonth.startOfWeek
        val end = Timestamp.ofMillis(start.millis + 41L * 24 * 60 * 60 * 1000).endOfDay
        disposables.add(
            bus.load(activityCalendarDayItemRepository, start, end)
                .subscribe({ view.showDayItems(it) }, { error -> app.core.logging.logException(error) })
        )
    }

    /** Marks the picked day on the page and tells the pager's listener. */
    fun onDaySelected(day: Timestamp) {
        view.setSelectedDate(day)
        view.getPageComponent()?.onDateSelected(day)
    }
}
