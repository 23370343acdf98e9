/*
 * Passes every habit for the current timestamp from the presenter's habit plan to its listener.
 */
package velrato.habits.widget.habitplanoverview.presenter

import app.units.Timestamp

class HabitPlanOverviewWidgetLoadHabits(val presenter: HabitPlanOverviewPresenter) {

    suspend fun loadHabits() {
        val habits = presenter.habitPlan.getAllHabitsForDate(Timestamp.now())
        presenter.listener.onHabitsLoaded(habits)
    }
}
