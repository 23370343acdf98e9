/*
 * Fetches the full list through the presenter's interactor and gives it to the presenter's view.
 */
package app.meltato.presentation

class LoadListCoroutine(
    private val presenter: MeltaToPresenter
) {

    suspend fun execute() {
        val view = presenter.view
        val items = presenter.meltaToInteractor.getAll()
        view.setList(items)
    }
}
