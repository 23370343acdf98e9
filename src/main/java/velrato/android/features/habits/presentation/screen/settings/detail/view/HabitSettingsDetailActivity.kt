/*
 * Shows and edits the settings of one habit taken from the launching intent: its description,
 * advice, daily goal and, for some items, preferred weekdays. onCreate fills a presenter with a
 * per-type item and then draws it through view methods that this activity implements itself. The
 * goal picker keeps a picked value in the presenter without storing it. Leaving the screen goes
 * through finish. That path compares the presenter's value and the selected days with the stored
 * habit, then either inserts a rebuilt habit or closes at once through finishScreen.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.app.Dialog
import android.os.Bundle
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.ui.dialog3.ConfirmDialog
import app.unit.picker.ValuePickerDialog
import app.core.common.presentation.widget.picker.Increment
import app.core.view.combined
import app.core.view.makeGone
import app.core.view.visible as makeVisible
import velrato.android.common.structure.ui.extensions.util.setAvailableCanvasBelowTopBar
import app.core.view.setOnClick
import app.core.view.setRevealBottomMenuBoxScrollView
import app.core.view.setTextOrHide
import app.core.view.subscribe
import app.activitydefinition.sync.SupportedLocales
import component.holder.AchievementsComponentFactory
import app.di.component.ConnectFragmentComponent
import app.habit.goals.data.HabitDataMapper
import velrato.android.features.habits.R
import app.habit.database.InsertHabit
import app.habit.model.HabitActivity as Habit
import app.habit.model.HabitType
import app.habit.goals.HabitDefaults
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem
import habits.settings.detail.presenter.HabitSettingsDetailPresenter
import habits.settings.detail.presenter.ItemCountChangedHandler
import habits.settings.detail.listeners.HabitSettingsDetailButtonHandler
import kotlinx.android.synthetic.main.activity_habit_settings_detail.*
import java.text.NumberFormat
import javax.inject.Inject

class HabitSettingsDetailActivity : SystemUiActivity(), HabitSettingsDetailPresenter.HabitSettingsDetailView {
    @Inject
    lateinit var presenter: HabitSettingsDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before inject and the init calls because the init methods reach into
        // the layout's views.
        setContentView(R.layout.activity_habit_settings_detail)

        inject()

        initToolbar()
        initNavigationBar()
        initScroller()
        initDailyGoal()

        // inject has already created the presenter, so the view can be set here, before any
        // presenter.view call below. Each of those calls lands back on this activity.
        presenter.view = this
        val habit = getHabit()
        // Each habit type sets the goal range and the picker step. Steps run from 1000 to 50000 in
        // steps of 500, cardio from 1 to 300 by one, and strength from 1 to 99 by one. STEPS
        // passes an eighth argument, false, that the other two leave out.
        val settingsDetailItem = when (habit.getHabitType()) {
            HabitType.STEPS -> HabitSettingsDetailItem(
                habit,
                R.string.habit_steps_description_long,
                R.string.habit_steps_world_health_organization_advice,
                1000f,
                50000f,
                Increment.getIncrementByValue(500f),
                R.plurals.steps_only_text,
                false
            )
            HabitType.CARDIO -> HabitSettingsDetailItem(
                habit,
                R.string.habit_cardio_description_long,
                R.string.habit_cardio_world_health_organization_advice,
                1f,
                300f,
                Increment.perOne(),
                R.plurals.duration_minutes_only_text
            )
            HabitType.STRENGTH -> HabitSettingsDetailItem(
                habit,
                R.string.habit_strength_description_long,
                R.string.habit_strength_world_health_organization_advice,
                1f,
                99f,
                Increment.perOne(),
                R.plurals.sets_only_text
            )
        }
        presenter.settingsDetailItem = settingsDetailItem
        // Seeding customValue with the stored amount means an untouched picker compares equal on
        // leaving, so it counts as no change.
        presenter.customValue = settingsDetailItem.habit.amount

        presenter.view.updateIcon(presenter.settingsDetailItem)
        presenter.view.updateDescription(presenter.settingsDetailItem)
        // The first goal shown is the stored amount, not a picked one.
        presenter.view.updateDailyGoal(presenter.settingsDetailItem, presenter.settingsDetailItem.habit.amount)
        presenter.view.updateAdvice(presenter.settingsDetailItem)
        // Preferred days are shown and compared only when the item reports isComplete. Otherwise
        // the days' label, list and divider are hidden.
        if (presenter.settingsDetailItem.isComplete) {
            presenter.view.updatePreferredDays(presenter.settingsDetailItem.habit.preferredDays)
            presenter.view.showPreferredDays()
        } else {
            presenter.view.hidePreferredDays()
        }
    }

    // Leaving the screen first stores a changed goal or changed preferred days.
    override fun finish() {
        // finish never calls super.finish directly; only finishScreen does. So every exit passes
        // through the change check below.
        saveHabitOrFinishScreen()
    }

    private fun inject() {
        // The presenter and its interactors are built by hand from the activity component, even
        // though the field carries @Inject.
        val component = AchievementsComponentFactory.createActivityComponent(this) as ConnectFragmentComponent
        presenter = HabitSettingsDetailPresenter()
        presenter.lifecycle = component.lifecycleProvider.get()
        presenter.analyticsInteractor = component.createScannerSettings()
        presenter.habitInteractor = HabitDataMapper()
        presenter.settingsInteractor = HabitDefaults().also { it.userDetails = component.createAppDependencies() }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(resources.getString(getHabit().getHabitType().nameResId))
        scroll_view.setAvailableCanvasBelowTopBar(toolbar)
    }

    private fun initNavigationBar() {
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
    }

    private fun initScroller() {
        scroll_view.setRevealBottomMenuBoxScrollView()
    }

    private fun initDailyGoal() {
        val buttonHandler = HabitSettingsDetailButtonHandler(this)
        dialy_goal_holder.setOnClick(buttonHandler)
    }

    /**
     * This is the only call to super.finish, followed by a slide-out-to-the-right animation.
     */
    override fun finishScreen() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions, the same list that the insert started on leaving
        // is added to.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS_DETAIL)
    }

    /**
     * Requires the intent to carry a habit under EXTRA_HABIT, or the cast throws. The extra is
     * read anew on every call, here from onCreate and initToolbar.
     */
    override fun getHabit(): Habit = intent.getSerializableExtra(EXTRA_HABIT) as Habit

    override fun updateDescription(item: HabitSettingsDetailItem) {
        description.setTextOrHide(resources.getString(item.descriptionResId))
    }

    override fun updateAdvice(item: HabitSettingsDetailItem) {
        habit_world_health_organization_advice.setText(item.habitWorldHealthOrganizationAdvice)
    }

    override fun showDailyGoalPickerDialog(item: HabitSettingsDetailItem, goalValue: Float) {
        ValuePickerDialog(this).apply {
            // The unit label uses the plural form for quantity 2, so it reads as plural whatever
            // the value is.
            unit = resources.getQuantityString(
                item.unitResId,
                2
            )
            // The bounds are truncated to ints, for example 1000 and 50000 for steps.
            minValue = item.min.toInt()
            maxValue = item.max.toInt()
            increment = item.stepSize
            value = goalValue
            title = resources.getString(R.string.habit_set_daily_goal)
            listener = object : ConfirmDialog.ConfirmListener {
                override fun onCancel(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: Dialog?) {
                    // The dialog is cast to ValuePickerDialog to read the picked value; the value
                    // is kept in the presenter and only stored when the screen is left.
                    val newValue = (dialog as ValuePickerDialog).getValue()
                    presenter.customValue = newValue
                    presenter.view.updateDailyGoal(presenter.settingsDetailItem, newValue)
                    dialog.dismiss()
                }
            }
        }.show()
    }

    override fun updateIcon(item: HabitSettingsDetailItem) {
        icon.setImageResource(item.habit.getHabitType().iconResId)
    }

    override fun updateDailyGoal(item: HabitSettingsDetailItem, newValue: Float) {
        // The plural is chosen from the value truncated to an int, and the number is formatted for
        // the default supported locale. So 1.0 gets the singular unit and 12000 gets that locale's
        // digit grouping.
        val units = resources.getQuantityString(item.unitResId, newValue.toInt())
        daily_goal_value.text = "${NumberFormat.getNumberInstance(SupportedLocales.getDefaultSupportedLocale()).format(newValue)} $units"
    }

    override fun showPreferredDays() {
        preferred_days.makeVisible()
    }

    override fun updatePreferredDays(days: Set<Habit.Weekday>) {
        // The view holds day indexes, not Weekday values, and getSelectedPreferredDays hands back
        // the same indexes.
        preferred_days.selectedDays = days.map { it.dayIndex }.toSet()
    }

    override fun getSelectedPreferredDays(): Set<Int> {
        return preferred_days.selectedDays
    }

    override fun hidePreferredDays() {
        preferred_days_label.makeGone()
        preferred_days.makeGone()
        dialy_goal_divide_line_bottom.makeGone()
    }

    private fun saveHabitOrFinishScreen() {
        val selectedDays = preferred_days.selectedDays

        // A null customValue falls back to the stored amount, so only a differing picked value
        // counts. Stored 10000 with 12000 picked gives true; with 10000 picked it gives false.
        val isCustomGoal = (presenter.customValue ?: presenter.settingsDetailItem.habit.amount) != presenter.settingsDetailItem.habit.amount
        // A size check plus containsAll amounts to set equality. Stored {1, 3} against selected
        // {1, 3, 5} differs by size, and {1, 3} against {1, 4} fails containsAll. Without
        // isComplete, days never count as changed.
        val isDaysChanged = if(presenter.settingsDetailItem.isComplete) presenter.settingsDetailItem.habit.preferredDays.map { it.dayIndex }.toSet().size != preferred_days.selectedDays.size || !preferred_days.selectedDays.containsAll(presenter.settingsDetailItem.habit.preferredDays.map { it.dayIndex }.toSet()) else false

        if(isCustomGoal || isDaysChanged) {
            val defaultGoal = presenter.settingsDetailItem.habit
            val habitType = defaultGoal.getHabitType()
            // Uses the picked value when one is set, otherwise the stored amount.
            val amount = if(presenter.customValue != null) presenter.customValue!! else presenter.settingsDetailItem.habit.amount
            // Selected indexes are mapped back to Weekday, and an index with no matching Weekday
            // is dropped by filterNotNull. Items without isComplete keep their stored days
            // unchanged.
            val selectedDays =  if(presenter.settingsDetailItem.isComplete) selectedDays.map {
                Habit.Weekday.values().associateBy(Habit.Weekday::dayIndex)[it]
            }.filterNotNull().toSet() else defaultGoal.preferredDays

            // The rebuilt habit keeps the stored habit's type and its latest completed-day
            // timestamp.
            val habit = HabitDefaults.createHabit(presenter.settingsInteractor, habitType, amount, selectedDays, presenter.settingsDetailItem.habit.timestampLatestDayCompleted, null, 16)
            // The rebuilt habit is always saved as enabled.
            habit.enabled = true

            // This branch does not close the screen itself. The insert's result goes to
            // ItemCountChangedHandler together with the presenter, and the subscription joins the
            // presenter's list.
            val subscription = InsertHabit(listOf(habit)).asSingle().combined().subscribe(ItemCountChangedHandler(presenter))
            presenter.subscriptions.add(subscription)
        } else {
            finishScreen()
        }
    }

    companion object {
        /**
         * This is the intent key getHabit reads, so callers must put a serializable habit under
         * it.
         */
        const val EXTRA_HABIT = "extra_habit"
    }
}
