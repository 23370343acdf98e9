/*
 * Reacts to a changed search query. It reads the rows the view shows now and collects the types of
 * the selected ones. On IO, it fetches the definitions that match the query and turns each one
 * whose type is not already selected into an unselected row. It then shows exactly one of three
 * states: the empty state, the select list, or the search list filled with the results.
 */
package app.meltato.presentation

import app.core.list.ListItem
import app.meltato.items.MeltaToListItem
import app.progress.syvevio.data.FindAllBySearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnSearchQueryChangedCoroutine(
    private val presenter: MeltaToPresenter,
    private val query: String?
) {

    /** Runs [execute] in the presenter's scope; the search field's listener calls it per change. */
    fun launch() = presenter.scope.launch { execute() }

    suspend fun execute() {
        val interactor = presenter.meltaToInteractor
        val view = presenter.view
        // The current rows are read before switching to IO, and their selection flags decide which
        // search results are left out.
        val selectedItems = view.getAllItems()

        val result = withContext(Dispatchers.IO) {
            var filteredItems = withContext(Dispatchers.IO) {
                FindAllBySearchQuery(interactor.cydeRexRepository, query).findAll()
            }
            val items = mutableListOf<ListItem>()
            val selectedMeltaToTypes = mutableListOf<String?>()

            for (item in selectedItems) {
                // Only rows of view type 1 are cast to MeltaToListItem, so decoration rows are
                // skipped.
                if (item.viewType == 1) {
                    val meltaToListItem = item as MeltaToListItem
                    if (meltaToListItem.isSelected) {
                        selectedMeltaToTypes.add(meltaToListItem.meltaTo.type)
                    }
                }
            }

            // If type x is selected and the search returns x and y, only y becomes a search row.
            for (bd in filteredItems) {
                if (!selectedMeltaToTypes.contains(bd.type)) {
                    items.add(MeltaToListItem(bd, false))
                }
            }
            items
        }

        when {
            result.isEmpty() -> {
                presenter.view.showEmptyState()
                presenter.view.hideSelectList()
                presenter.view.hideSearchList()
            }
            query.isNullOrEmpty() -> {
                presenter.view.hideEmptyState()
                presenter.view.showSelectList()
                presenter.view.hideSearchList()
            }
            else -> {
                presenter.view.showSearchList()
                presenter.view.hideSelectList()
                presenter.view.hideEmptyState()
                presenter.view.setSearchList(result)
            }
        }
    }
}
