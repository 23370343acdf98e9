package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.calendar.daypage.DayPageFragment
import app.calendar.widget.presenter.CalendarWidgetPresenter
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.diary.item.DiaryModifiedActivitiesData
import app.schedule.timeline.day.TimelineDayView
import app.units.Timestamp
import app.units2.DateFormatter
import app.ui.monthcalendar.CalendarWeekListener
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager
import velrato.android.virtuagym.presentation.widget.weekpager.weekOffset
import velrato.android.virtuagym.pro.pft.R
import java.io.Serializable

/**
 * The plan's calendar: a title naming the selected day (today, tomorrow, 1 May ...), the week
 * around it with a dot under each day that has planned items (filled when all are done), and the
 * selected day marked (the WeekPager, its taps and pages forwarded by CalendarWeekListener), and the day's page below
 * (CalendarDayPager). A tap on a day selects it; the presenter loads the day and its week.
 */
class CalendarWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    CalendarWidgetPresenter.CalendarWidgetView {

    /** What the calendar opens on: a day whose diary changed, and whether to show it expanded. */
    class Data(val diaryData: DiaryModifiedActivitiesData, val forceExpand: Boolean) : Serializable

    /** A change made elsewhere (activities added, copied ...) that the calendar is sent to. */
    class RedirectData(val data: DiaryModifiedActivitiesData, val isRedirect: Boolean) : Serializable

    lateinit var presenter: CalendarWidgetPresenter

    /** Set when the plan changed while the calendar was not shown: the next refresh reloads. */
    @JvmField
    var needsRefresh = false

    /** The day shown, null until the first day is loaded. */
    var selectedDay: Timestamp? = null
        private set

    private var lastDiaryData: DiaryModifiedActivitiesData? = null
    private var listener: DayPageFragment.DayPageListener? = null
    private val title = TextView(context)
    private val date = TextView(context)
    private val weekPager = WeekPager(context, null)
    private val dayPager = CalendarDayPager(context, null)
    private var indicators: Map<Long, TimelineDayView.IndicatorState> = emptyMap()

    init {
        orientation = VERTICAL
        val padding = ViewUtils.dpToPx(16, context)
        setPadding(padding, padding / 2, padding, padding / 2)
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.textSize = 18f
        addView(title)
        date.textSize = 12f
        addView(date)
        weekPager.id = R.id.week_pager
        weekPager.usesIndicators = true
        // The weeks that the day pager's days fall in (it reaches centerOffset days either way).
        val reach = dayPager.adapter.centerOffset / 7 + 1
        weekPager.weeks = -reach..reach
        weekPager.onDateChangeListener = CalendarWeekListener(this)
        addView(weekPager, LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(WEEK_HEIGHT_DP, context)))
        dayPager.pageListener = { day -> presenter.selectDay(day) }
        addView(dayPager, LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(DAY_PAGE_HEIGHT_DP, context)))
        if (!isInEditMode) {
            ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this).inject(this)
            presenter.lifecycle = (context as LifecycleOwner).lifecycle
            presenter.view = this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode && selectedDay == null) {
            presenter.selectDay(Timestamp.ofDaysFromToday(0))
        }
    }

    fun setListener(listener: DayPageFragment.DayPageListener) {
        this.listener = listener
        dayPager.listener = listener
    }

    /** Opens the day whose diary changed. */
    fun setDiaryData(diaryData: DiaryModifiedActivitiesData, animate: Boolean) {
        lastDiaryData = diaryData
        presenter.loadDay(diaryData.timestamp, if (animate) diaryData else null)
    }

    /** Loads the shown day again (today when none is shown yet). */
    fun refresh() {
        needsRefresh = false
        presenter.loadDay(selectedDay ?: Timestamp.ofDaysFromToday(0), null)
    }

    override fun setWidgetTitle(title: String) {
        this.title.text = title
    }

    override fun showDate(day: Timestamp) {
        date.text = DateFormatter().formatDateLocalized(DateFormatter.DatePattern._THURSDAY_1_JANUARY, day)
    }

    override fun showDay(day: Timestamp, eventFlow: DiaryModifiedActivitiesData?) {
        selectedDay = day
        dayPager.showDay(day)
        if (eventFlow != null) {
            listener?.clearSelection()
        }
        showIndicators()
    }

    override fun showWeekIndicators(indicators: Map<Long, TimelineDayView.IndicatorState>) {
        this.indicators = indicators
        showIndicators()
    }

    override fun updateSelectedDay(day: Timestamp) {
        selectedDay = day
        if (!weekPager.currentSelectedDay.isSameDay(day)) {
            weekPager.selectDay(day)
        }
    }

    override fun showLoading() {
        alpha = LOADING_ALPHA
    }

    override fun hideLoading() {
        alpha = 1f
    }

    /** A dot under each day of the shown week's page that has planned items (filled when all are done). */
    private fun showIndicators() {
        val page = selectedDay?.let { weekPager.pageAt(weekPager.positionOf(it.weekOffset)) }
        val days = page?.view?.findViewById<LinearLayout>(R.id.item_container) ?: return
        for (i in 0 until days.childCount) {
            val dayView = days.getChildAt(i) as TimelineDayView
            dayView.setIndicatorState(indicators[dayView.dayTimestamp.startOfDay.millis] ?: TimelineDayView.IndicatorState.INVISIBLE)
        }
    }

    private companion object {
        const val LOADING_ALPHA = 0.5f
        const val DAY_PAGE_HEIGHT_DP = 360
        const val WEEK_HEIGHT_DP = 72
    }
}
