/*
 * Runs at the end of a playlist. It marks the current item's activity done when it qualifies and
 * reflects this in the view, tracks completion and pauses playback. For an activity planned for
 * today, it shows the activity list after 200 ms.
 */
package activity.player.presenter.coroutine

import app.analytics.AnalyticsEvent
import app.core.view.awaitSingle
import app.units.Timestamp
import kotlinx.coroutines.delay

suspend fun VoidCallback<*>.endOfPlaylistCoroutine() {
    presenter.run {
        val item = playlist.currentItem()

        val markedPreviousDone = shouldMarkPreviousDone(item).awaitSingle()

        if (markedPreviousDone) {
            view.setCompleted(markedPreviousDone)
        }

        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_COMPLETE)
        pausePlayback()

        if (item.activityInfo.activity!!.plannedFor!!.isSameDay(Timestamp.now().startOfDay)) {

            delay(200)
            view.showActivityInfos(activityInfos)
        }

    }
}
