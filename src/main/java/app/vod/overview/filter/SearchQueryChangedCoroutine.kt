package app.vod.overview.filter

import kotlinx.coroutines.delay

class SearchQueryChangedCoroutine(
    private val presenter: VideoOnDemandOverviewPresenter
) {

    /**
     * The delay lets cancelling this coroutine on each keystroke drop stale queries, so only a 200
     * ms pause reloads.
     */
    suspend fun execute() {
        // Wait a bit to see if user is still typing
        delay(200)

        presenter.reloadData()
    }
}
