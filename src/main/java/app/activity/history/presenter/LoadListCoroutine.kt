package app.activity.history.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListCoroutine(private val presenter: ActivityHistoryPresenter) {

	suspend fun load(){
		val retrieveInteractor = presenter.retrieveInteractor
		val itemId = presenter.view.activityDefinitionRemoteId
		// Only the retrieval runs on the IO dispatcher; the view calls after it run back on the
		// caller's context.
		val result = withContext(Dispatchers.IO) {
			retrieveInteractor.getListItems(itemId)
		}
		presenter.view.updateGraphList(result.definition, result.graphItems)
		presenter.view.updateList(result.definition, result.listItems)
		// The filter options are set only after both graph and list are shown; an exception from
		// retrieve skips all three calls.
		presenter.view.updateFilterOptions(result.definition)
	}

}
