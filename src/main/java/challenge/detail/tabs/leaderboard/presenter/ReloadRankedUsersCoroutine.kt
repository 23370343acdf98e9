package challenge.detail.tabs.leaderboard.presenter

import velrato.android.common.presentation.list.ListItem
import challenge.detail.tabs.leaderboard.model.LeaderboardUser
import challenge.detail.tabs.leaderboard.model.getRankedUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadRankedUsers(presenter: ChallengeLeaderboardPresenter) {
    try {
        val interactor = presenter.interactor
        val challengeId = presenter.view.challenge.id
        val option = presenter.headerItem.selectedOption

        val leaderboard: List<LeaderboardUser> = withContext(Dispatchers.IO) {
            getRankedUsers(interactor, challengeId, option)
        }

        val list = mutableListOf<ListItem>().apply {
            add(presenter.headerItem)

            if (leaderboard.isEmpty()) {
                presenter.view.showEmptyState()
            } else {
                addAll(leaderboard)
                presenter.view.showList()
            }
        }

        presenter.view.setItems(list)
    } catch (ignore: Throwable) {
        presenter.view.showError()
    }
}
