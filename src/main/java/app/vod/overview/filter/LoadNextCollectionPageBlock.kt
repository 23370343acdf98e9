/*
 * Fetches one more page of videos for a single category row: the collection's id picks the
 * matching category option, which becomes the only filter, and the page goes to the view at that
 * option's index.
 */
package app.vod.overview.filter

import app.plan.model.VideoCollection
import app.vod.options.VideoFilter

// Loads a further page of a category collection and updates that collection's row.
internal class LoadNextCollectionPageBlock(
    private val presenter: VideoOnDemandOverviewPresenter,
    private val collection: VideoCollection,
    private val pageSize: Int,
    private val page: Int
) {
    suspend operator fun invoke() {
        // The index in categoryOptions is also the row position given to the view, so rows must
        // follow the same order as categoryOptions.
        val index = presenter.categoryOptions.indexOfFirst { category ->
            category.uniqueId == collection.collectionId
        }
        val category = presenter.categoryOptions[index]
        val result = presenter.videoInteractor.getVideos(
            VideoFilter(categories = listOf(category)),
            false,
            pageSize,
            page
        )
        presenter.view.updateCollectionPage(index, result)
    }
}
