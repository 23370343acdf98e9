/*
 * Runs the presenter's full initial load once the view has been created.
 */
package activity.detail.presenter

class ViewCreatedAction(private val presenter: ActivityDetailPresenter2) {

    suspend fun execute() {
        presenter.loadData()
    }
}
