package velrato.android.virtuagym.presentation.widget.calendar.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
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
import java.io.Serializable

/**
 * The plan's calendar: a title naming the selected day (today, tomorrow, 1 May ...), the week
 * around it with a dot under each day that has planned items (filled when all are done), and the
 * selected day marked, and the day's page below (CalendarDayPager). A tap on a day selects it; the presenter loads the day and its week.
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
    private val week = LinearLayout(context)
    private val dayCells = ArrayList<TextView>()
    private val dayPager = CalendarDayPager(context, null)
    private var weekDays: List<Timestamp> = emptyList()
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
        week.orientation = HORIZONTAL
        for (i in 0 until 7) {
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setPadding(0, padding / 2, 0, padding / 2)
            cell.setOnClickListener { weekDays.getOrNull(i)?.let { day -> presenter.selectDay(day) } }
            dayCells.add(cell)
            week.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(week)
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
        val start = day.startOfWeek
        weekDays = (0 until 7).map { Timestamp.ofMillis(start.millis + it * DAY_MILLIS).startOfDay }
        weekDays.forEachIndexed { i, weekDay -> dayCells[i].text = weekDay.dayOfMonth.toString() }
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
        weekDays.forEachIndexed { i, weekDay ->
            val cell = dayCells[i]
            val selected = weekDay.isSameDay(day)
            cell.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            cell.isSelected = selected
        }
    }

    override fun showLoading() {
        alpha = LOADING_ALPHA
    }

    override fun hideLoading() {
        alpha = 1f
    }

    private fun showIndicators() {
        weekDays.forEachIndexed { i, weekDay ->
            val state = indicators[weekDay.startOfDay.millis] ?: TimelineDayView.IndicatorState.INVISIBLE
            val mark = when (state) {
                TimelineDayView.IndicatorState.OPEN -> "\n\u25CB"
                TimelineDayView.IndicatorState.CLOSED -> "\n\u25CF"
                else -> "\n "
            }
            dayCells[i].text = weekDay.dayOfMonth.toString() + mark
        }
        selectedDay?.let { updateSelectedDay(it) }
    }

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
        const val LOADING_ALPHA = 0.5f
        const val DAY_PAGE_HEIGHT_DP = 360
    }
}
