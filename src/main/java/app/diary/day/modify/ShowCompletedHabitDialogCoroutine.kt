/*
 * Loads the habits enabled for the week of the current time and gives them to the completion
 * notifier as on resume.
 */
package app.diary.day.modify

import app.units.Timestamp

internal class ShowCompletedHabitDialogCoroutine(private val presenter: DiaryDayPresenter) {


    suspend operator fun invoke() {
        val habits = presenter.habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        presenter.habitCompletionNotifier.onActivityResumed(habits)
    }

}
