package velrato.habits.widget.habitsweekoverview.presenter

import app.units.Timestamp

class HabitsWeekOverviewWidgetLoadHabits(val presenter: HabitsWeekOverviewWidgetPresenter) {

    suspend fun loadHabits() {
        val habitWeeks = presenter.habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        // The weeks are stored on the presenter before any view call, so view callbacks can read
        // them.
        presenter.habitWeeks = habitWeeks

        if (habitWeeks.isEmpty()) {
            presenter.view.hideLoading()
            presenter.view.hideEmpty()
        } else {
            presenter.view.showLoading()
            presenter.view.onHabitWeeksLoaded(habitWeeks)
            presenter.view.showEmpty()
        }
    }
}
