/*
 * Clears every stored recent search on the IO dispatcher, then, back in the caller's context,
 * shows the empty state with no query.
 */
package app.explore.search.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CleanRecentSearchesCoroutine(
    private val presenter: ExploreSearchPresenter
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            presenter.recentSearchInteractor.clearAllRecentSearches()
        }
        presenter.view.showEmptyState(null)
    }
}
