/*
 * Reloads the history list whenever the view resumes.
 */
package app.workout.history.presenter

class ViewResumedCoroutine(private val presenter: WorkoutHistoryPresenter) {

    suspend fun viewResumed() {
        presenter.loadData()
    }
}
