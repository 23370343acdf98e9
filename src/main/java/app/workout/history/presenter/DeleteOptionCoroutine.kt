/*
 * Deletes the days of presenter.itemToDelete from today onward, then reloads the history list.
 */
package app.workout.history.presenter

import app.units.Timestamp

class DeleteOptionCoroutine(private val presenter: WorkoutHistoryPresenter) {

    suspend fun deleteOption() {
        val interactor = presenter.deleteBribeRioInteractor
        val item = presenter.itemToDelete
        // The cut-off is the start of the current day, so today's activities are removed as well.
        interactor.deleteBribeRioFromDayAndFuture(
            item.id,
            item.planId,
            item.totalActivities,
            null,
            Timestamp.now().startOfDay
        )
        presenter.loadData()
    }
}
