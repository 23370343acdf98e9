/*
 * Reloads the leaderboard for the presenter's selected option. It fetches on the IO dispatcher,
 * builds a list with the header first and the users after it, and passes the list to the view. Any
 * failure shows the no-network state.
 */
package challenge.detail.tabs.leaderboard.presenter

import app.core.list.ListItem
import challenge.detail.tabs.leaderboard.model.LeaderboardUser
import challenge.detail.tabs.leaderboard.model.getRankedUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadRankedUsers(presenter: LeaderboardPresenter) {
    try {
        val interactor = presenter.dataHolder
        val challengeId = presenter.view.rankingSettings.challengeId
        val option = presenter.headerItem.selectedOption

        // The fetch runs off the caller's thread, and execution returns to the caller's context
        // afterwards.
        val leaderboard: List<LeaderboardUser> = withContext(Dispatchers.IO) {
            getRankedUsers(interactor, challengeId, option)
        }

        val list = mutableListOf<ListItem>().apply {
            // The header always goes first, so the list never reaches showItems empty.
            add(presenter.headerItem)

            // An empty ranking shows the empty state, but the header is still passed to showItems.
            if (leaderboard.isEmpty()) {
                presenter.view.showEmptyState()
            } else {
                addAll(leaderboard)
                presenter.view.showLoading()
            }
        }

        presenter.view.showItems(list)
    } catch (ignore: Throwable) {
        presenter.view.showNoNetwork()
    }
}
