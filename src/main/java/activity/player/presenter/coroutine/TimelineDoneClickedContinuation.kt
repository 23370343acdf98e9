/*
 * Handles a timeline done click. It tracks an analytics event when the timeline is enabled, waits
 * for the done-state change to finish, then refreshes the player items.
 */
package activity.player.presenter.coroutine

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParameter
import app.analytics.EventParameters
import app.core.view.await
import kotlinx.coroutines.CoroutineScope

internal suspend fun ActivityPlayerPresenter.timelineDoneClicked(
  scope: CoroutineScope
) {
  // The id is captured before any suspension, so the later check compares against the activity
  // selected at click time.
  val activityId: Long = selectedActivityEditableData.activity.activityLocalId!!
  val isTimelineEnabled = selectedActivityEditableData.isTimelineEnabled
  if (isTimelineEnabled) {
    val eventParameters = EventParameters()
    eventParameters.put(AnalyticsParameter.METHOD, "timeline")
    analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, eventParameters)
  }

  playerPresenter.changeDoneState(activityId, isTimelineEnabled).await()

  // Hide the content only if the same activity is still selected once the update is done
  updatePlayerItems(true) {
    if (activityId == selectedActivityEditableData.activity.activityLocalId) {
      view.hidePlayer()
    }
  }
}
