package velrato.android.features.habits.presentation.widget.habitplanoverview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.habit.model.HabitActivity
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget
import velrato.habits.widget.habitplanoverview.click.HabitPlanOverviewCardListener
import velrato.habits.widget.habitplanoverview.presenter.HabitPlanOverviewPresenter

/**
 * Row of habit cards for the plan; a card tap opens that habit's detail through the presenter.
 */
class HabitPlanOverviewWidget(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    HabitPlanOverviewPresenter.Listener {

    var presenter: HabitPlanOverviewPresenter? = null

    override fun onHabitsLoaded(list: List<HabitActivity>) {
        removeAllViews()
        list.forEach { habit ->
            val card = HabitCardWidget(context)
            card.setHabit(habit)
            card.listener = HabitPlanOverviewCardListener(this)
            addView(card)
        }
    }
}
