/*
 * Activity subclass that keeps a selected day and, in its lifecycle scope, loads the enabled
 * habits of that day's week from HabitWeekInteractor. It maps each habit to a HabitWeekItem with a
 * localized title and subtitle, then drives a HabitsOverviewView through loader, content,
 * empty-state and done states. The navigation methods move or reset the selected day, refresh the
 * date labels and reload, in that order. The view must be assigned before any of these run.
 * subscribe and unsubscribe tie extra reloads to sync-complete events.
 */
package habits.overview.presenter

import app.analytics.AnalyticsTracker
import app.sync4.SyncBus
import app.units.Timestamp
import app.base3.LifecycleScopeActivity
import app.activitydefinition.sync.SupportedLocales
import velrato.android.features.habits.R
import app.habit.goals.HabitCompletionNotifier
import app.habit.goals.HabitWeekInteractor
import app.habit.model.HabitActivity
import app.habit.model.HabitType
import app.habit.model.HabitWithDays as HabitWeek
import habits.navigation.HabitNavigator
import velrato.habits.widget.habitweek.model.HabitWeekItem
import velrato.habits.widget.habitweek.model.HabitWeekHeader as HabitWidgetFactory
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import java.text.NumberFormat
import java.util.Calendar
import javax.inject.Inject

class HabitsOverviewPresenter : LifecycleScopeActivity() {

    @Inject
    lateinit var habitWidgetFactory: HabitWidgetFactory

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject
    lateinit var habitCompletedDialogInteractor: HabitCompletionNotifier

    @Inject
    lateinit var navigator: HabitNavigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsTracker

    @Inject
    lateinit var syncBus: SyncBus

    /**
     * lateinit, so calling loadHabits, shiftSelectedDay, goToToday or updateDateLabels before
     * assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var view: HabitsOverviewView

    /**
     * clear() in unsubscribe drops the sync subscription but keeps the composite usable for a
     * later subscribe.
     */
    val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Starts at the current moment; it changes only through shiftSelectedDay and goToToday.
     */
    var selectedDay: Timestamp = Timestamp.now()
        private set

    /**
     * The loader is shown before the week query and hidden only after every habit has been mapped
     * to an item.
     */
    fun loadHabits() {
        scope.launch {
            view.showLoader()

            val habitsWeeksList: List<HabitWeek> = habitWeekInteractor.getEnabledHabitsForWeek(selectedDay)

            with(habitsWeeksList.map { loadHabitItem(it, selectedDay) }) {
                view.hideLoader()
                if (isNotEmpty()) {
                    view.showContent()
                    view.hideEmptyState()

                    view.showHabits(this)

                    val currentDate = Timestamp.now().startOfDay
                    val selectedDateFixed = selectedDay.startOfDay

                    // Both sides are cut to start of day, so the time within a day is ignored: any
                    // earlier day shows all-done, while today or a later day shows not-all-done.
                    when (selectedDateFixed.isBefore(currentDate)) {
                        true -> {
                            view.showAllDone()
                        }
                        false -> {
                            view.showNotAllDone()
                        }
                    }
                } else {
                    view.hideContent()
                    view.showEmptyState()
                }
            }

            // Only today's data reaches the completion notifier, so browsing other weeks never
            // triggers it.
            if (selectedDay.isSameDay(Timestamp.now())) {
                habitCompletedDialogInteractor.onActivityResumed(habitsWeeksList)
            }

        }
    }
    /**
     * Works on the selected day's Calendar, so day-of-year overflow rolls into the next year, e.g.
     * adding 7 to a late-December day gives an early-January one.
     */
    fun shiftSelectedDay(days: Int) {
        with(selectedDay.run { calendar }) {
            add(Calendar.DAY_OF_YEAR, days)
            selectedDay = Timestamp.ofMillis(this.timeInMillis)
        }

        updateDateLabels()

        loadHabits()
    }

    /**
     * Type decides the strings; all formatting goes through habitWidgetFactory.label.
     */
    private fun loadHabitItem(habitWeek: HabitWeek, date: Timestamp): HabitWeekItem {
        return with(habitWidgetFactory.label) {
            val habitType = habitWeek.habit.getHabitType()

            // Uses the completed value of whichever day in this week is today, or 0 when today is
            // not in the week, as when browsing a past week.
            val activityDaysThisWeek: Float = habitWeek.days.firstOrNull { it.day.isToday }?.completed ?: 0f

            return@with when (habitType) {
                HabitType.STEPS -> {
                    // The step goal is grouped for the default supported locale, e.g. 10000
                    // becomes 10,000 under English formatting.
                    val numberOfSteps = NumberFormat.getNumberInstance(SupportedLocales.getDefaultSupportedLocale()).format(
                        habitWeek.habit.amount.toLong()
                    )

                    // The subtitle is filled only when the selected date is today, with the
                    // completed value truncated to Int; on other days it is empty.
                    HabitWeekItem(
                        habitWeek,
                        getFormattedStringWithArg(
                            R.string.habit_steps_title,
                            numberOfSteps
                        ),
                        if (date.isToday) getFormattedStringWithInt(
                            R.string.habit_steps_subtitle,
                            activityDaysThisWeek.toInt()
                        ) else ""
                    )
                }
                // The title counts preferred days and the subtitle shows the amount truncated to
                // Int, e.g. 3 days and amount 30.5 give 3 and 30.
                HabitType.CARDIO -> {
                    HabitWeekItem(
                        habitWeek,
                        getFormattedStringWithInt(
                            R.string.habit_cardio_title,
                            habitWeek.habit.preferredDays.size
                        ),
                        getFormattedStringWithInt(
                            R.string.habit_cardio_subtitle,
                            habitWeek.habit.amount.toInt()
                        )
                    )
                }
                HabitType.STRENGTH -> {
                    HabitWeekItem(
                        habitWeek,
                        getFormattedStringWithInt(
                            R.string.habit_strength_title,
                            habitWeek.habit.preferredDays.size
                        ),
                        getFormattedStringWithInt(
                            R.string.habit_strength_subtitle,
                            habitWeek.habit.amount.toInt()
                        )
                    )
                }
            }
        }
    }

    /** The overview pages by week: next and previous move the selected day by seven days. */
    fun loadNext() = shiftSelectedDay(7)

    fun loadPrevious() = shiftSelectedDay(-7)

    /**
     * Resets to the exact current time; loadHabits compares by start of day, so the time part does
     * not change the done state.
     */
    fun goToToday() {
        selectedDay = Timestamp.now()
        updateDateLabels()
        loadHabits()
    }

    fun onEditClicked() = navigator.openHabitSettings()

    fun openHabitDetail(habit: HabitActivity) = navigator.openHabitDetail(habit)

    /**
     * Only forwards to the view; selectedDay stays unchanged.
     */
    fun showDayPicker(day: Timestamp) = view.selectDay(day)

    /** Reloads the habits each time a sync finishes, while the screen is shown. */
    fun subscribe() {
        // Each call adds another subscription, so calling it twice without unsubscribe reloads
        // twice per sync.
        subscriptions.add(SyncBus.completeSubject.subscribe { loadHabits() })
    }

    fun unsubscribe() = subscriptions.clear()

    /**
     * Both labels read the current selectedDay, so this must run after it changes.
     */
    fun updateDateLabels() {
        view.updateDayTitle(selectedDay)
        view.updateDayDescription(selectedDay)
    }

    /**
     * Implemented by the screen; loadHabits and the date methods call it.
     */
    interface HabitsOverviewView {
        fun showAllDone()

        fun showHabits(items: List<HabitWeekItem>)

        fun showNotAllDone()

        fun showLoader()

        fun hideContent()

        fun showContent()

        fun hideLoader()

        fun hideEmptyState()

        fun showEmptyState()

        fun selectDay(day: Timestamp)

        fun updateDayDescription(day: Timestamp)

        fun updateDayTitle(day: Timestamp)
    }
}
