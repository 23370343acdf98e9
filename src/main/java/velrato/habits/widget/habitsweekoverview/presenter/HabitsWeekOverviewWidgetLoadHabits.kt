/*
 * Loads the enabled habits for the current timestamp's week, hides loading, then shows either the
 * empty state or the weeks.
 */
package velrato.habits.widget.habitsweekoverview.presenter

import app.units.Timestamp

class HabitsWeekOverviewWidgetLoadHabits(val presenter: HabitsWeekOverviewPresenter) {

    suspend fun loadHabits() {
        val habitWeeks = presenter.repository.getEnabledHabitsForWeek(Timestamp.now())
        // Stored before any listener call, so the presenter keeps the latest result even when it
        // is empty.
        presenter.habitWeeks = habitWeeks

        presenter.listener.hideLoading()
        if (habitWeeks.isEmpty()) {
            presenter.listener.showEmpty()
        } else {
            presenter.listener.onHabitWeeksLoaded(habitWeeks)
            presenter.listener.hideEmpty()
        }
    }
}
