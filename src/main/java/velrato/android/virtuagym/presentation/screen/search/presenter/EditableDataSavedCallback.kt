package velrato.android.virtuagym.presentation.screen.search.presenter

import app.explore.search.presenter.ExploreSearchPresenter
import app.units.Timestamp

/**
 * Called once the activity edited from a search result is stored: the diary opens on the day it
 * was stored for, with that one new activity.
 */
class EditableDataSavedCallback(
    private val presenter: ExploreSearchPresenter,
    private val timestamp: Timestamp
) : (Any?) -> Unit {
    override fun invoke(savedActivity: Any?) {
        presenter.goToSearchResult(timestamp, 1)
    }
}
