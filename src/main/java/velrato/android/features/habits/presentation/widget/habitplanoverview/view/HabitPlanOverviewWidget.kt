/*
 * A vertical list of HabitCardWidgets for the user's habit plan, driven by a
 * HabitPlanOverviewPresenter. Outside layout preview, init takes the presenter's lifecycle,
 * navigator and habit plan (from createScanner) from the activity component and registers this
 * widget as its listener. Each onResume launches a load in the presenter's scope, and the Listener
 * callback onHabitsLoaded rebuilds the cards.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.di.component.ConnectFragmentComponent
import app.habit.model.HabitActivity
import component.holder.AchievementsComponentFactory
import habits.navigation.HabitNavigator
import kotlinx.coroutines.launch
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget
import velrato.habits.widget.habitplanoverview.click.HabitPlanOverviewCardListener
import velrato.habits.widget.habitplanoverview.presenter.HabitPlanOverviewPresenter
import velrato.habits.widget.habitplanoverview.presenter.HabitPlanOverviewWidgetLoadHabits

/**
 * The habit plan overview of the My plan screen: a card per habit, loaded each time the screen
 * calls [onResume]; a card tap opens that habit's settings detail.
 */
class HabitPlanOverviewWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), HabitPlanOverviewPresenter.Listener {

    val presenter: HabitPlanOverviewPresenter = HabitPlanOverviewPresenter()

    init {
        orientation = VERTICAL
        // Layout preview has no app activity or component, so the presenter is left unwired there.
        if (!isInEditMode) {
            // The view's context must be a FragmentActivity, or this cast throws.
            val component = AchievementsComponentFactory.createActivityComponent(context as FragmentActivity) as ConnectFragmentComponent
            presenter.lifecycle = component.lifecycleProvider.get()
            presenter.navigator = HabitNavigator().also { it.activity = component.activityProvider.get() }
            presenter.habitPlan = component.createScanner()
            presenter.listener = this
        }
    }

    fun onResume() {
        visibility = VISIBLE
        presenter.scope.launch { HabitPlanOverviewWidgetLoadHabits(presenter).loadHabits() }
    }

    override fun onHabitsLoaded(list: List<HabitActivity>) {
        // Clearing first makes each load replace the cards rather than add to them; an empty list
        // leaves the widget visible but empty.
        removeAllViews()
        list.forEach { habit ->
            val card = HabitCardWidget(context)
            card.setHabit(habit)
            card.listener = HabitPlanOverviewCardListener(this)
            addView(card)
        }
    }
}
