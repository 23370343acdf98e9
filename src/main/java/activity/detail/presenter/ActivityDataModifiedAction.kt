/*
 * Refreshes the presenter after data changes, reloading history before showing it.
 */
package activity.detail.presenter

class ActivityDataModifiedAction(private val presenter: ActivityDetailPresenter2) {

    suspend fun execute() {
        presenter.loadHistoryActivities()
        presenter.updateActivityDetails()
        presenter.updateTitleAndNotes()
        presenter.showHistoryActivities()
    }
}
