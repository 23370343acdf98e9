/*
 * A card showing this week's progress per habit, one inflated HabitWeekProgressWidget row each.
 * init inflates the card, builds the presenter, sets the card's click listener and starts the
 * first load, in that order. Loads run as coroutines in the presenter's scope and answer through
 * the Listener callbacks. Those callbacks fill the rows and toggle the loader, empty and error
 * views.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.di.component.ConnectFragmentComponent
import app.habit.activity.HabitActivityCursorMapper
import app.habit.activity.HabitActivityRepository
import app.habit.goals.HabitWeekInteractor
import app.habit.model.HabitWithDays
import activity.plan.ActivityMapper
import component.holder.AchievementsComponentFactory
import habits.navigation.HabitNavigator
import kotlinx.coroutines.launch
import velrato.android.features.habits.R
import velrato.android.features.habits.presentation.widget.habitweekprogress.HabitWeekProgressWidget
import velrato.habits.widget.habitsweekoverview.click.HabitsWeekOverviewClickListener
import velrato.habits.widget.habitsweekoverview.presenter.HabitsWeekOverviewPresenter
import velrato.habits.widget.habitsweekoverview.presenter.HabitsWeekOverviewWidgetLoadHabits

/**
 * Card with this week's progress of each enabled habit; a tap opens the habits overview, or the
 * habit settings when there are no habits yet.
 */
class HabitsWeekOverviewWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    HabitsWeekOverviewPresenter.Listener {

    lateinit var presenter: HabitsWeekOverviewPresenter

    /** Set where the card only shows the week (the habit intake), which also takes the card's click listener off. */
    var isClickDisabled = false

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_habits_week_overview, this, true)
        // inject must run before reload, because reload reads the lateinit presenter and would
        // throw UninitializedPropertyAccessException if it were unset.
        inject()
        findViewById<View>(R.id.card).setOnClickListener(HabitsWeekOverviewClickListener(this))
        reload()
    }

    private fun inject() {
        // The view's context must be a FragmentActivity; the cast throws otherwise.
        val component = AchievementsComponentFactory.createActivityComponent(context as FragmentActivity) as ConnectFragmentComponent
        // The presenter's data comes through a chain built here: a HabitWeekInteractor holding
        // createScanner's result and a HabitActivityRepository. That repository's cursor mapper
        // uses an ActivityMapper set to the app graph's speed, distance and weight units.
        presenter = HabitsWeekOverviewPresenter().also {
            it.lifecycle = component.lifecycleProvider.get()
            it.navigator = HabitNavigator().also { navigator ->
                navigator.activity = component.activityProvider.get()
            }
            it.repository = HabitWeekInteractor().also { interactor ->
                interactor.habitInteractor = component.createScanner()
                interactor.habitActivityRepository = HabitActivityRepository().also { repository ->
                    repository.userDetails = component.createAppDependencies()
                    repository.mapper = HabitActivityCursorMapper().also { mapper ->
                        mapper.activityMapper = ActivityMapper().also { activityMapper ->
                            activityMapper.velocityUnit = component.appGraph.speedUnit
                            activityMapper.distanceUnit = component.appGraph.distanceUnit
                            activityMapper.weightUnit = component.appGraph.weightUnit
                        }
                    }
                }
            }
            it.eventTracker = component.createBarcodeSettings()
            // Registering this widget as listener lets the presenter's results reach
            // onHabitWeeksLoaded and the show and hide methods.
            it.listener = this
        }
    }

    /**
     * Each call launches a separate load; refresh does the same.
     */
    fun reload() {
        presenter.scope.launch { HabitsWeekOverviewWidgetLoadHabits(presenter).loadHabits() }
    }

    fun refresh() {
        reload()
    }

    override fun onHabitWeeksLoaded(list: List<HabitWithDays>) {
        val container = findViewById<LinearLayout>(R.id.habits)
        // Rows are cleared before adding, so each load replaces the previous rows; an empty list
        // leaves the container empty.
        container.removeAllViews()
        list.forEach { habitWeek ->
            val item = LayoutInflater.from(context).inflate(R.layout.view_habit_week_progress_item, container, false) as HabitWeekProgressWidget
            item.setData(habitWeek)
            container.addView(item)
        }
    }

    /**
     * Each show and hide pair switches one view between VISIBLE and GONE, so a hidden view takes
     * no space. The pairs are independent of each other, so several of these views can show at
     * once.
     */
    override fun showLoading() {
        findViewById<View>(R.id.loader).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loader).visibility = View.GONE
    }

    override fun showEmpty() {
        findViewById<View>(R.id.empty_text).visibility = View.VISIBLE
    }

    override fun hideEmpty() {
        findViewById<View>(R.id.empty_text).visibility = View.GONE
    }

    override fun showError() {
        findViewById<View>(R.id.error_text).visibility = View.VISIBLE
    }

    override fun hideError() {
        findViewById<View>(R.id.error_text).visibility = View.GONE
    }
}
