package app.home.myplan.presenter

import app.common.rx.await
import app.units.Timestamp
import kotlinx.coroutines.launch

fun HomeMyPlanPresenter.enableDefaultHabits() {
    coroutineScope.launch {
        habitInteractor.getDailyHabits().await()
        view.hideLoading()
        val weekHabits = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        habitCompletedDialogInteractor.showHabitCompleted(weekHabits)
    }
}
