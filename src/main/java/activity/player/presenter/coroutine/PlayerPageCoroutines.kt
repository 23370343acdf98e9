package activity.player.presenter.coroutine

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The activity player's presenter: the playlist presenter, which the player's page coroutines extend. */
typealias ActivityPlayerPresenter = ActivityPlaylistPresenter

/** The presenter of one page of the activity player: the page's detail presenter. */
typealias ActivityPlayerPagePresenter = ActivityDetailPresenter

/** The page's data is loaded in the page presenter's scope. */
fun launchLoadPlayerData(presenter: ActivityDetailPresenter) {
    presenter.scope.launch { presenter.loadPlayerData(this) }
}

/** The selected page's data came in: the player goes on in its presenter's scope. */
fun launchSelectedActivityDataLoaded(presenter: ActivityPlaylistPresenter) {
    presenter.scope.launch { presenter.selectedActivityDataLoaded(this) }
}

/** An activity edited on a page is stored, then the playlist is loaded again. */
fun launchSaveEditableData(presenter: ActivityPlaylistPresenter, editableData: activity.editable.ActivityEditableData) {
    presenter.scope.launch { presenter.saveEditableData(this, editableData) }
}

/** The page's pro overlay was tapped. */
suspend fun ActivityPlaylistPresenter.onProOverlayClicked() = coroutineScope { proOverlayClicked(this) }

/** What the timeline's done mark sets on the selected activity: the other of its done states. */
val activity.editable.ActivityEditableData.isTimelineEnabled: Boolean get() = !isDone

/** The playlist is loaded again after a change to its activities (loadPlayerItems); [onUpdated] follows. */
fun ActivityPlaylistPresenter.updatePlayerItems(reload: Boolean, onUpdated: () -> Unit) {
    if (reload) loadPlayerItems()
    onUpdated()
}

/** The timeline's done mark was tapped: the selected activity is stored done. */
fun launchTimelineDoneClicked(presenter: ActivityPlaylistPresenter) {
    presenter.scope.launch { presenter.timelineDoneClicked(this) }
}
