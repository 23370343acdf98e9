/*
 * Deletes presenter.itemToDelete by its id and planId, then reloads the history list.
 */
package app.workout.history.presenter

class DeleteConfirmedCoroutine(private val presenter: WorkoutHistoryPresenter) {

    suspend fun deleteConfirmed() {
        val interactor = presenter.deleteBribeRioInteractor
        val item = presenter.itemToDelete
        interactor.deleteByRemoteId(item.id, item.planId)
        presenter.loadData()
    }
}
