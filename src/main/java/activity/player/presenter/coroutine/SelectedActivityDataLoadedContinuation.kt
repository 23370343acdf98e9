/*
 * After a 20 ms delay, starts the selected item if the view is playing, and only once while the
 * isAutoPlay flag stays set.
 */
package activity.player.presenter.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ActivityPlayerPresenter.selectedActivityDataLoaded(scope: CoroutineScope) {
  delay(20)
  if (view.isPlaying() && !isAutoPlay) {
    playerPresenter.playItemById(selectedActivityEditableData.activity.activityLocalId!!)
    isAutoPlay = true
  }
}
