/*
 * Reacts to a new query: a non-blank one goes straight to the search interactor, while a null or
 * blank one loads recent searches on the IO dispatcher and shows them, or the empty state if none
 * exist.
 */
package app.explore.search.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SearchTextChangedCoroutine(
    private val presenter: ExploreSearchPresenter,
    private val query: String?
) {
    suspend operator fun invoke() {
        presenter.lastSearchQuery = query
        if (query.isNullOrBlank()) {
            // This child job is launched, not awaited, so invoke returns before the recent list
            // loads.
            presenter.scope.launch {
                val result = withContext(Dispatchers.IO) {
                    presenter.recentSearchInteractor.getListItems()
                }
                if (result.isNotEmpty()) {
                    presenter.view.showRecentSearches(result)
                } else {
                    presenter.view.showEmptyState(presenter.lastSearchQuery)
                }
            }
        } else {
            presenter.searchInteractor.search(query)
        }
    }
}
