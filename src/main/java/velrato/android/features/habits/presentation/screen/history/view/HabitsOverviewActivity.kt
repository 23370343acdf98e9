/*
 * Shows one week of habits as up to three cards, with a week label, a date title and buttons to
 * move between weeks, and can return a chosen day to the screen that opened it. onCreate builds
 * the HabitsOverviewPresenter and all its collaborators by hand, connects the buttons to it and
 * then registers the activity as its view. From then on the presenter drives the screen through
 * the view methods: showHabits fills the cards, updateDayTitle and updateDayDescription set the
 * labels, and show/hide pairs switch between loader, content and empty state. Loading and
 * subscription follow the resume/pause cycle, so the week is reloaded on every resume. selectDay
 * ends the activity with RESULT_OK and the chosen day as an extra.
 */
package velrato.android.features.habits.presentation.screen.history.view

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import activity.plan.ActivityMapper
import app.di.component.ConnectFragmentComponent
import app.base2.BaseApplication
import app.sync4.SyncBus
import app.core.view.ViewUtils
import app.core.view.elevateToolbarOnScroll
import app.analytics.AnalyticsScreen
import app.units.Timestamp
import app.base3.SystemUiActivity
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import component.holder.AchievementsComponentFactory
import velrato.android.features.habits.R
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.HabitWeekInteractor
import app.habit.goals.data.HabitDataMapper
import app.habit.activity.HabitActivityCursorMapper
import app.habit.activity.HabitActivityRepository
import app.habit.model.HabitActivity
import app.habit.model.DayProgress as HabitDay
import app.habit.model.HabitType
import habits.navigation.HabitNavigator
import habits.overview.presenter.HabitsOverviewPresenter
import velrato.habits.widget.habitweek.model.HabitWeekHeader
import velrato.habits.widget.habitweek.model.HabitWeekItem as HabitWeekWidgetItem
import velrato.habits.widget.habitweek.click.HabitDayClickListener
import velrato.habits.widget.habitweek.click.HabitWeekDevicesClick
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_habits_overview.*

/**
 * Shows the habits of a selected week.
 */
class HabitsOverviewActivity : SystemUiActivity(), HabitsOverviewPresenter.HabitsOverviewView {
    companion object {}
    // Assigned once in onCreate; the lifecycle callbacks, the menu and the card listeners all read
    // it afterwards.
    lateinit var presenter: HabitsOverviewPresenter

    // The slide animations are set right after super.finish so that they replace the default
    // closing transition; selectDay also closes through this method and gets the same animation.
    override fun finish() {
        super.finish()

        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_habits_overview)
        // Inject presenter
        val componentFactory = AchievementsComponentFactory.createActivityComponent(this) as ConnectFragmentComponent
        // The dependency tree is built with nested also blocks, and each inner block shadows it,
        // so every it refers to the innermost object being configured.
        val presenter = HabitsOverviewPresenter().also {
            it.lifecycle = componentFactory.lifecycleProvider.get()
            it.navigator = HabitNavigator().also {
                it.activity = componentFactory.activityProvider.get()
            }
            it.habitWeekInteractor = HabitWeekInteractor().also {
                it.habitInteractor = componentFactory.createScanner()
                it.habitActivityRepository = HabitActivityRepository().also {
                    it.userDetails = componentFactory.createAppDependencies()

                    it.mapper = HabitActivityCursorMapper().also {
                        it.activityMapper = ActivityMapper().also {
                            it.velocityUnit =
                                componentFactory.appGraph.speedUnit
                            it.distanceUnit =
                                componentFactory.appGraph.distanceUnit
                            it.weightUnit =
                                componentFactory.appGraph.weightUnit
                        }
                    }
                }
            }
            it.habitWidgetFactory = HabitWeekHeader().also {
                it.label = componentFactory.appGraph.databaseSettings
            }
            // The notifier and the presenter each get the result of their own
            // createScannerSettings call.
            it.habitCompletedDialogInteractor = HabitCompletionNotifier().also {
                it.habitDataMapper = HabitDataMapper()
                it.activity = componentFactory.fragmentActivityProvider.get()
                it.analyticsInteractor = componentFactory.createScannerSettings()
            }
            it.syncBus = SyncBus()
            it.analyticsInteractor = componentFactory.createScannerSettings()
        }
        // The local val is captured by the button lambdas below, and the field serves the other
        // callbacks; both refer to the same presenter.
        this.presenter = presenter

        // The title and the week label are filled from the current time right away, and the
        // presenter can replace them later through updateDayTitle and updateDayDescription.
        setSupportActionBar(toolbar)
        updateDayTitle(Timestamp.now())
        displayBackArrow(toolbar)
        scroll_view.elevateToolbarOnScroll(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
        updateDayDescription(Timestamp.now())

        ViewUtils.resetScroll(scroll_view)

        no_content_view.setContent(
            R.drawable.ic_habits_empty,
            R.string.no_habits_for_week
        )

        next_date_button.setOnClickListener {
            presenter.loadNext()
        }

        previous_date_button.setOnClickListener {
            presenter.loadPrevious()
        }

        edit_button.setOnClickListener {
            presenter.onEditClicked()
        }

        presenter.view = this
        presenter.updateDateLabels()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        toolbar.inflateMenu(R.menu.menu_habits_overview)

        // The menu_to_today item gets a custom action view that shows today's day of the month,
        // and taps on its calendar image call goToToday. The safe calls skip each step when the
        // menu, the item or its action view is missing.
        val todayMenuItem = menu?.findItem(R.id.menu_to_today)
        todayMenuItem?.setActionView(R.layout.menu_day_number_calendar_branded)
        val todayButtonView = todayMenuItem?.actionView

        todayButtonView?.findViewById<TextView>(R.id.day_number)?.text = Timestamp.now().dayOfMonth.toString()
        todayButtonView?.findViewById<ImageView>(R.id.menu_calendar_today)?.setOnClickListener {
            presenter.goToToday()
        }

        return super.onCreateOptionsMenu(menu)
    }

    // This pairs with onResume: the presenter is subscribed only while the activity is resumed.
    override fun onPause() {
        super.onPause()

        presenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        // loadHabits runs on every resume, so the week is reloaded whenever the user comes back to
        // this screen, not only on first creation.
        presenter.loadHabits()
        presenter.subscribe()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_OVERVIEW)
    }

    // View implementation
    override fun showHabits(widgets: List<HabitWeekWidgetItem>) {
        // There are only three card views, so at most the first three widgets are shown, and a
        // card whose index has no widget is hidden. For example, with two widgets, cards 1 and 2
        // are filled and card 3 is hidden.
        val widgetViews = listOf<HabitWeekWidgetView>(
            habit_widget_card_1,
            habit_widget_card_2,
            habit_widget_card_3
        )

        widgetViews.forEachIndexed { index: Int, view: HabitWeekWidgetView ->
            if (index < widgets.size) {
                ViewUtils.show(view)

                val listener = object : HabitWeekWidgetView.Listener {
                    override fun onItemClicked(habit: HabitActivity) {
                        presenter.openHabitDetail(habit)
                    }

                    override fun onDayClicked(day: Timestamp) {
                        presenter.showDayPicker(day)
                    }
                }
                val widget = widgets[index]
                view.widget = widget
                view.listener = listener

                // Only the last day of the widget's week decides this. The title is clickable when
                // that day lies before the start of the current week or inside the current week,
                // so cards for future weeks get a title that can't be clicked.
                val daysShown = listOf(widget.days.last())
                val isTapEnabled: Boolean = daysShown.any { it.day.isBefore(Timestamp.now().startOfWeek) || it.day.isThisWeek }

                view.getCachedView(R.id.title_button).isClickable = isTapEnabled

                val habitType = widget.habit.getHabitType()
                val color = ContextCompat.getColor(view.context, habitType.colorResId)
                (view.getCachedView(R.id.icon) as ImageView).setImageResource(habitType.iconResId)
                (view.getCachedView(R.id.icon) as ImageView).setColorFilter(color)

                (view.getCachedView(R.id.habit_completed_circle) as ImageView).setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )

                // For a completed week, the check and the circle tinted in the habit colour are
                // shown and the icon is made invisible, so it keeps its space. Otherwise the check
                // and circle are hidden and the icon is shown.
                if (widget.habitWeek.isCompleted()) {
                    ViewUtils.show(view.getCachedView(R.id.habit_completed_check) as ImageView)
                    ViewUtils.show(view.getCachedView(R.id.habit_completed_circle) as ImageView)
                    ViewUtils.invisible(view.getCachedView(R.id.icon) as ImageView)
                } else {
                    ViewUtils.hide(view.getCachedView(R.id.habit_completed_check) as ImageView)
                    ViewUtils.hide(view.getCachedView(R.id.habit_completed_circle) as ImageView)
                    ViewUtils.show(view.getCachedView(R.id.icon) as ImageView)
                }

                (view.getCachedView(R.id.title) as TextView).text = widget.title
                // A completed week replaces the widget's subtitle with the fixed completed text.
                if (widget.habitWeek.isCompleted()) {
                    (view.getCachedView(R.id.subtitle) as TextView).text = view.resources.getString(R.string
                        .habit_completed_subtitle)
                } else {
                    (view.getCachedView(R.id.subtitle) as TextView).text = widget.subtitleUncompleted
                }

                val firstDayOfToWeek = BaseApplication.getFirstDayOfWeek2()
                // The loop runs over the child views of the days layout and reads widget.days at
                // the same position, so widget.days must have at least as many entries as the
                // layout has children.
                for (dayPosition in 0 until (view.getCachedView(R.id.days) as LinearLayout).childCount) {
                    val day: HabitDay = widget.days[dayPosition]
                    val child: View = (view.getCachedView(R.id.days) as LinearLayout).getChildAt(dayPosition)
                    val checkmarkView = child.findViewById<View>(R.id.completed_check) as ImageView
                    val completedMarkerView = child.findViewById<View>(R.id.completed_circle) as ImageView

                    // A day whose goal is reached shows a check over a circle tinted in the habit
                    // colour; otherwise both are hidden.
                    if (day.isGoalReached()) {
                        completedMarkerView.setColorFilter(
                            ContextCompat.getColor(view.context, habitType.colorResId),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        ViewUtils.show(checkmarkView)
                        ViewUtils.show(completedMarkerView)
                    } else {
                        ViewUtils.hide(checkmarkView)
                        ViewUtils.hide(completedMarkerView)
                    }

                    val dayLabelTextView = (view.getCachedView(R.id.days) as LinearLayout)
                        .getChildAt(dayPosition).findViewById<View>(R.id.label) as TextView

                    // Shift the position by the first day of the week to get a day of week from 1 to 7
                    val localizedDayNumber = (dayPosition + firstDayOfToWeek - 1) % 7 + 1

                    // DateUtils expects Calendar day numbers from 1 for Sunday to 7 for Saturday,
                    // and the modulo keeps the result in that range. With a first day of 2,
                    // position 0 gives (0+2-1)%7+1 = 2, and position 6 gives (6+1)%7+1 = 1, which
                    // is Sunday.
                    val rawDayString = DateUtils.getDayOfWeekString(localizedDayNumber, DateUtils.LENGTH_LONG)
                    // Only the first two characters of the day name are shown
                    val dayString = rawDayString.substring(0, 2)
                    dayLabelTextView.text = dayString

                    // Today and past days use the primary text colour, and days after today use
                    // habit_day_label.
                    if (!day.day.isAfterToday) {
                        dayLabelTextView.setTextColor(
                            ContextCompat.getColor(view.context, R.color.fg_text_primary)
                        )
                    } else {
                        dayLabelTextView.setTextColor(
                            ContextCompat.getColor(view.context, R.color.habit_day_label)
                        )
                    }

                    // These lookups repeat the same day and child as above. The background ring is
                    // full when the day's dayOfWeek is in the habit's preferred dayIndex list and
                    // empty otherwise.
                    val day2: HabitDay = widget.days[dayPosition]
                    val child2: View = (view.getCachedView(R.id.days) as LinearLayout).getChildAt(dayPosition)
                    val accentColor = ContextCompat.getColor(view.context, widget.habit.getHabitType().colorResId)
                    val preferredDaysBg = child2.findViewById<View>(R.id.habit_progress_bg) as CircularProgressBar
                    val preferredDaysList = widget.habit.preferredDays.map { it.dayIndex }
                    if (preferredDaysList.contains(day2.day.dayOfWeek)) {
                        preferredDaysBg.setProgress(100f)
                    } else {
                        preferredDaysBg.setProgress(0f)
                    }

                    // The committed ring shows stackedPercentage in the accent colour at alpha 30,
                    // and the completed ring shows completedPercentage in the full accent colour.
                    val committedPercentage = child2.findViewById<View>(R.id.habit_progress_committed) as CircularProgressBar
                    committedPercentage.setProgress(day2.stackedPercentage)
                    committedPercentage.setColor(ViewUtils.withAlpha(accentColor, 30))

                    val completedPercentage = child2.findViewById<View>(R.id.habit_progress) as CircularProgressBar
                    completedPercentage.setColor(accentColor)
                    completedPercentage.setProgress(day2.completedPercentage)

                    (view.getCachedView(R.id.days) as LinearLayout).getChildAt(dayPosition).setOnClickListener(
                        HabitDayClickListener(view, widget, dayPosition)
                    )
                }

                // Only STEPS cards can show the devices call-to-action. It is visible while the
                // preference google_fit.connection_enabled is false, which is also the value when
                // the preference is unset. With the call-to-action hidden, the divider gets the
                // expanded top margin; with it visible, the margin is 0. Every other habit type
                // always hides the call-to-action and uses the expanded margin.
                when (habitType) {
                    HabitType.STEPS -> {
                        ViewUtils.setClickListener(
                            view.getCachedView(R.id.call_to_action) as ConstraintLayout,
                            HabitWeekDevicesClick(view)
                        )
                        val isFitConnected: Boolean = BaseApplication.appPrefs.prefs.getBoolean(
                            "google_fit.connection_enabled", false
                        )
                        if (isFitConnected) {
                            ViewUtils.hide(view.getCachedView(R.id.call_to_action) as ConstraintLayout)
                        } else {
                            ViewUtils.show(view.getCachedView(R.id.call_to_action) as ConstraintLayout)
                        }

                        (view.getCachedView(R.id.divider).layoutParams as ConstraintLayout.LayoutParams).also {
                            it.topMargin = if (isFitConnected) {
                                view.resources.getDimension(R.dimen.habit_widget_divider_margin_top_expanded).toInt()
                            } else {
                                0
                            }
                            // The params are assigned back because setting layoutParams makes the
                            // view request a new layout with the changed margin.
                            view.getCachedView(R.id.divider).layoutParams = it
                        }
                    }
                    else -> {
                        ViewUtils.hide(view.getCachedView(R.id.call_to_action) as ConstraintLayout)

                        (view.getCachedView(R.id.divider).layoutParams as ConstraintLayout.LayoutParams).also {
                            it.topMargin =
                                view.resources.getDimension(R.dimen.habit_widget_divider_margin_top_expanded).toInt()
                            view.getCachedView(R.id.divider).layoutParams = it
                        }
                    }
                }
            } else {
                ViewUtils.hide(view)
            }
        }
    }

    // The first matching case wins: this week, next week, last week, and otherwise a range from
    // startOfWeek to endOfWeek. Next week and last week are found by moving the current time 7
    // days forward or back and comparing with isSameWeek.
    override fun updateDayDescription(timestamp: Timestamp) {
        val dateRangeTextView = findViewById<TextView>(R.id.week_information)

        if (timestamp.isThisWeek) {
            dateRangeTextView.text = resources.getString(R.string.this_week)
        } else {
            var nextWeekCal = Timestamp.now().run { calendar }
            nextWeekCal.add(Calendar.DAY_OF_YEAR, 7)
            val nextWeek = Timestamp.ofMillis(nextWeekCal.timeInMillis)
            if (timestamp.isSameWeek(nextWeek)) {
                dateRangeTextView.text = resources.getString(R.string.next_week)
            } else {
                var lastWeekCal = Timestamp.now().run { calendar }
                lastWeekCal.add(Calendar.DAY_OF_YEAR, -7)
                val lastWeek = Timestamp.ofMillis(lastWeekCal.timeInMillis)
                if (timestamp.isSameWeek(lastWeek)) {
                    dateRangeTextView.text = resources.getString(R.string.last_week)
                } else {
                    val weekStartDayOfWeekText = DateUtils.getDayOfWeekString(
                        timestamp.startOfWeek.dayOfWeek,
                        DateUtils.LENGTH_MEDIUM
                    )
                    val weekEndDayOfWeekText = DateUtils.getDayOfWeekString(
                        timestamp.endOfWeek.dayOfWeek,
                        DateUtils.LENGTH_MEDIUM
                    )

                    // The "00" pattern pads single digits, so day 3 becomes "03". A week that
                    // starts on Monday the 3rd reads like "Mon 03 - Sun 09", with the day names
                    // taken from the locale at medium length.
                    val twoDigitsFormat = DecimalFormat("00")
                    val weekStartDayNumberText = twoDigitsFormat.format(timestamp.startOfWeek.dayOfMonth)
                    val weekEndDayNumberText = twoDigitsFormat.format(timestamp.endOfWeek.dayOfMonth)

                    dateRangeTextView.text = "$weekStartDayOfWeekText $weekStartDayNumberText - $weekEndDayOfWeekText $weekEndDayNumberText" // ktlint-disable max-line-length
                }
            }
        }
    }

    // Weeks still running can be edited; the edit button is hidden for weeks that are over.
    override fun showNotAllDone() {
        ViewUtils.show(edit_button)
    }

    override fun showAllDone() {
        ViewUtils.hide(edit_button)
    }

    override fun updateDayTitle(timestamp: Timestamp) {
        // The title is the long month name followed by the day of the month, for example "March
        // 5". It is only set when an action bar exists, which onCreate provides through
        // setSupportActionBar.
        var dateFormatted: String = DateUtils.getMonthString(timestamp.month, DateUtils.LENGTH_LONG)
        // The day of the month is appended after a space.
        dateFormatted += " " + timestamp.dayOfMonth

        if (supportActionBar != null) {
            supportActionBar!!.title = dateFormatted
        }
    }

    override fun selectDay(day: Timestamp) {
        // The day is written into the intent that started this activity and returned with
        // RESULT_OK, so the caller reads it under the key "extra_timestamp".
        intent.putExtra("extra_timestamp", day)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun hideContent() {
        ViewUtils.hide(scroll_view)
    }

    // This sets VISIBLE directly, while hideEmptyState hides the view through ViewUtils.
    override fun showEmptyState() {
        no_content_view.visibility = View.VISIBLE
    }

    override fun showLoader() {
        ViewUtils.show(loader)
    }

    override fun hideLoader() {
        ViewUtils.hide(loader)
    }

    override fun showContent() {
        ViewUtils.show(scroll_view)
    }

    override fun hideEmptyState() {
        ViewUtils.hide(no_content_view)
    }
}
