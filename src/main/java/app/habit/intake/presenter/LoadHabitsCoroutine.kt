/*
 * Fetches daily habits only when none exist, waits for them, then reports the intake as skipped.
 */
package app.habit.intake.presenter

import app.core.view.awaitResult

class LoadHabitsCoroutine(private val presenter: HabitIntakePresenter) {
    suspend fun loadHabits() {
        if (!presenter.habitInteractor.hasHabits()) {
            presenter.habitInteractor.getDailyHabits().awaitResult()
        }
        presenter.view.onIntakeSkipped()
    }
}
