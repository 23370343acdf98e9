/*
 * Waits for the daily habits load, hides the loading indicator, then passes this week's enabled
 * habits to the completion notifier.
 */
package app.home.myplan.presenter

import app.core.view.await
import app.units.Timestamp
import kotlinx.coroutines.launch

fun HomeMyPlanPresenter.enableDefaultHabits() {
    scope.launch {
        habitInteractor.getDailyHabits().await()
        view.hideLoading()
        val weekHabits = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        habitCompletedDialogInteractor.onActivityResumed(weekHabits)
    }
}
