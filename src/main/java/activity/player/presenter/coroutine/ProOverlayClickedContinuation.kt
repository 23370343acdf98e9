/*
 * On a pro overlay click, pauses playback and tracks the pause with reason "pro". After 200 ms it
 * shows the become-pro message.
 */
package activity.player.presenter.coroutine

import app.ui.becomepro.BecomeProHelper.BecomeProMessageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ActivityPlayerPresenter.proOverlayClicked(scope: CoroutineScope) {
  val player = playerPresenter
  player.trackPause("pro")
  player.pausePlayback()

  delay(200)
  view.showPosition(BecomeProMessageType.ACTIVITY_ANIMATION.translation)
}
