/*
 * Handles a tap on a search result: records it as a recent search, then routes by item type to a
 * schedule, video, workout, activity or challenge screen.
 */
package app.explore.search.presenter

import app.explore.search.model.ExploreItem
import app.explore.search.model.ExploreItem.ItemType.*
import app.schedule.overview.model.ScheduleFilterSelection
import app.units.Timestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchResultClickCoroutine(
    private val presenter: ExploreSearchPresenter,
    private val result: ExploreItem
) {
    suspend operator fun invoke() {
        // The result is saved before any routing, so it is kept even when a later check stops
        // navigation.
        withContext(Dispatchers.IO) {
            presenter.recentSearchInteractor.addOrUpdate(result)
        }

        when (result.itemType) {
            CLASS -> {
                val scheduleSelection = ScheduleFilterSelection()
                // A null tertiaryId throws here and in the video branch.
                scheduleSelection.activityIds = listOf(result.tertiaryId!!)
                presenter.navigator.openSchedule(scheduleSelection, Timestamp.now())
            }
            VIDEO -> {
                // Flagged videos for non-pro users show the login prompt, whereas flagged workouts
                // show the upgrade prompt.
                if (result.isFlagged) {
                    if (presenter.userDetails.isProUser().not()) {
                        presenter.view.showLoginPrompt()
                        return
                    }
                }
                presenter.navigator.videoOnDemandNavigator.openVideoDetail(result.tertiaryId!!)
            }
            WORKOUT -> presenter.goToWorkoutDetail(result)
            ACTIVITY -> presenter.goToActivityDetail(result)
            CHALLENGE -> presenter.goToChallengeDetail(result)
        }
    }
}
