package velrato.habits.widget.habitplanoverview.presenter

import app.units.Timestamp

class HabitPlanOverviewWidgetLoadHabits(val presenter: HabitPlanOverviewWidgetPresenter) {

    /**
     * Uses the current time, so the habits shown depend on when this runs.
     */
    suspend fun loadHabits() {
        val habits = presenter.habitInteractor.getAllHabitsForDate(Timestamp.now())
        presenter.view.onHabitsLoaded(habits)
    }
}
