package activity.player.presenter.coroutine

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsParameter
import app.analytics.EventParameters
import kotlinx.coroutines.CoroutineScope

internal suspend fun ActivityPlayerPresenter.timelineDoneClicked(
  scope: CoroutineScope
) {
  // Captured before the await so the check below can tell whether the selection changed meanwhile.
  val activityId: Long = selectedActivityEditableData.activity.id!!
  val isTimelineEnabled = selectedActivityEditableData.isTimelineEnabled
  // The done event is tracked only when the timeline is enabled, with the method recorded as
  // timeline.
  if (isTimelineEnabled) {
    val eventParameters = EventParameters()
    eventParameters.put(AnalyticsParameter.METHOD, "timeline")
    analyticsInteractor.trackEvent(AnalyticsEvent2.ACTION_ACTIVITY_DONE, eventParameters)
  }

  playerPresenter.changeDoneState2(activityId, isTimelineEnabled).awaitObservable()

  // Hide the content only if the same activity is still selected once the update is done
  updatePlayerItems(true) {
    if (activityId == selectedActivityEditableData.activity.id) {
      view.hideContent()
    }
  }
}
