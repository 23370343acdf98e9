package velrato.android.virtuagym.presentation.screen.search.presenter

import app.activity.history.result.ActivityBrowserResultHandler
import app.explore.search.presenter.ExploreSearchPresenter

/**
 * Called with what the activity browser stored: the diary opens on that day with the stored
 * activities. A cancelled browser (null result) opens nothing.
 */
class ActivityBrowserResultCallback(
    private val presenter: ExploreSearchPresenter
) : (ActivityBrowserResultHandler.Result?) -> Unit {
    override fun invoke(result: ActivityBrowserResultHandler.Result?) {
        if (result != null) {
            presenter.goToSearchResult(result.day, result.count)
        }
    }
}
