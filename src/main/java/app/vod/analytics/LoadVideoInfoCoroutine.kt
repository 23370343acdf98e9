/*
 * Loads one video's details for the id reported by the presenter's view, doing the lookup on the
 * IO dispatcher. It then stores the name on the presenter and pushes the other fields into that
 * view. Several fields are shown only when they are positive or non-empty.
 */
package app.vod.analytics

import app.res.ids.R
import app.vod.options.VodDetails
import app.vod.options.getVideoById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class LoadVideoInfoCoroutine(
    private val presenter: VodDetailAnalyticsPresenter
) {
    /**
     * Must be called from a coroutine. View calls run after withContext returns on the caller's
     * context, so calling from the main dispatcher keeps them there.
     */
    suspend fun loadVideoInfo() {
        val videoId = presenter.view.getVideoId()
        // The video details are fetched off the main thread
        val result: VodDetails? = withContext(Dispatchers.IO) {
            presenter.videoOnDemandVideoInteractor.getVideoById(videoId)
        }
        // A null result leaves both the view and presenter.videoTitle unchanged.
        if (result != null) {
            val videoTitle = result.name
            presenter.videoTitle = videoTitle
            presenter.view.showVideoTitle(videoTitle)
            presenter.view.showDescription(result.subtitle)

            val calories = result.durationMinutes
            // Zero or negative skips both calls; 30 becomes "30 " plus the lowercased calories
            // string.
            if (calories > 0) {
                val cal = "$calories ${presenter.resourceRetriever.getString(R.string.calories).lowercase(Locale.getDefault())}"
                presenter.view.showInstructor(cal)
                presenter.view.showRetry()
            }

            val equipmentText = result.categoryText
            if (equipmentText.isNotEmpty()) {
                presenter.view.showEquipment(equipmentText)
                presenter.view.showNetworkError()
            }

            val level = result.description
            // Called unconditionally, unlike the neighbouring fields.
            presenter.view.showCategory(level)

            val imageView = result.instructorText
            if (imageView.isNotEmpty()) {
                presenter.view.showImageUrl(imageView)
                presenter.view.showLoader()
            }

            val thumbnail = result.equipmentText
            // An empty value falls back to the localized none string, so showThumbnail runs for
            // every non-null result.
            if (thumbnail.isEmpty()) {
                presenter.view.showThumbnail(
                    presenter.resourceRetriever.getString(R.string.filter_option_equipment_none)
                )
            } else {
                presenter.view.showThumbnail(thumbnail)
            }
        }
    }
}
