/*
 * Presents the calendar widget for one selected day. loadDay first pushes the title, date and day
 * content to the view. It then computes indicator states for the week from the day's monday to its
 * sunday, shows them and marks the selected day again. The isLoading flag drops new requests while
 * a load runs, and any error during a load is swallowed. The view must be assigned before the
 * first load.
 */
package app.calendar.widget.presenter

import app.base3.LifecycleScopeHolder
import app.calendar.widget.model.CalendarWidgetInteractor
import app.common.di.ResourceResolver
import app.deeplink.Navigator as ActivityNavigator
import app.diary.item.DiaryModifiedActivitiesData
import app.schedule.timeline.day.TimelineDayView
import app.units.Timestamp as Day
import app.units2.DateFormatter
import velrato.android.virtuagym.pro.pft.R as DiaryR
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CalendarWidgetPresenter : LifecycleScopeHolder() {

    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var featureSettings: ActivityNavigator

    @Inject lateinit var calendarWidgetInteractor: CalendarWidgetInteractor

    lateinit var view: CalendarWidgetView
    /**
     * Holds the start of the current day until a load replaces it.
     */
    private var selectedDay = Day.now().startOfDay
    private var isLoading = false

    interface CalendarWidgetView {
        fun showDate(day: Day)
        fun showDay(day: Day, eventFlow: DiaryModifiedActivitiesData?)
        fun showWeekIndicators(indicators: Map<Long, TimelineDayView.IndicatorState>)
        fun updateSelectedDay(day: Day)
        fun showLoading()
        fun hideLoading()
        fun setWidgetTitle(title: String)
    }

    fun loadDay(day: Day, eventFlow: DiaryModifiedActivitiesData?) {
        // A request arriving while the flag is set is dropped, not queued, so that day is not
        // shown.
        if (isLoading) {
            // ignore requests while a load is in progress
            return
        }
        scope.launch {
            isLoading = true
            try {
                selectedDay = day
                view.setWidgetTitle(day.title)
                view.showDate(day)
                view.showDay(day, eventFlow)

                val indicatorStatesDeferred = async {
                    calendarWidgetInteractor.getWeekDayIndicatorStates(day.monday, day.sunday)
                }
                val indicatorStates = indicatorStatesDeferred.await()
                view.showWeekIndicators(indicatorStates)
                view.updateSelectedDay(selectedDay)
            } catch (t: Throwable) {
                // loading errors are ignored
            } finally {
                // Clearing the flag in finally lets later loads through even after a failure or
                // cancellation.
                isLoading = false
            }
        }
    }

    /**
     * A plain selection carries no event flow data to the view.
     */
    fun selectDay(day: Day) {
        loadDay(day, null)
    }

    /**
     * Gives "yesterday", "today" or "tomorrow" from resources for those days. Any other day gets a
     * localized day and month, such as "1 May", and a day outside the current year gets a space
     * and its year added.
     */
    private val Day.title: String
        get() {
            return when {
                this.isYesterday -> resourceRetriever.getString(DiaryR.string.yesterday)
                this.isToday -> resourceRetriever.getString(DiaryR.string.today)
                this.isTomorrow -> resourceRetriever.getString(DiaryR.string.tomorrow)
                else -> {
                    // build a string like this for example: "1 May"
                    var formattedDayString = dateFormatter.formatDateLocalized(DateFormatter.DatePattern._1_JANUARY, this)
                    if (!isThisYear) {
                        formattedDayString += " $year"
                    }
                    formattedDayString
                }
            }
        }
}
