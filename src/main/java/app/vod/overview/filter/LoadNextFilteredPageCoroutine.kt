/*
 * Loads one numbered page of videos through the presenter and appends it to the presenter's view.
 */
package app.vod.overview.filter

class LoadNextFilteredPageCoroutine(
    private val presenter: VideoOnDemandOverviewPresenter,
    private val pageNumber: Int
) {

    suspend fun loadPage() {
        presenter.view.appendVideos(presenter.loadVideoPage(pageNumber))
    }
}
