/*
 * Builds the player page's activity data from the ids and state the view supplies, then stores the
 * editable data, definition and history items on the presenter. After that it pushes everything to
 * the view in a fixed order.
 */
package activity.player.presenter.coroutine

import app.activity.origin.ExternalOriginResources
import activity.calories.ActivityInfo2
import activity.plan.HealthSource
import kotlinx.coroutines.CoroutineScope

internal suspend fun ActivityPlayerPagePresenter.loadPlayerData(scope: CoroutineScope) {
    val activityData = activityInteractor.createActivityData(
        view.getEditableId(),
        view.getDefinitionId(),
        view.getActivityState()
    )

    // A null result finishes the hosting activity before any presenter field is assigned, so none
    // of the show calls below run.
    if (activityData == null) {
        navigator.activity.finish()
        return
    }

    activityEditableData = activityData.activityEditableData
    activityDefinition = activityData.activityDefinition
    // History items are copied into a list kept on the presenter.
    items = activityHistoryInteractor.getActivities(
        view.getDefinitionId(),
        view.getEditableId()
    ).toList()

    val defaultActivityInfo = ActivityInfo2(null, activityDefinition)
    view.showResourceInfo(defaultActivityInfo)
    view.showDefinition(activityDefinition)
    view.showRatingResult(activityDefinition.difficulty)

    val healthSource = activityEditableData.activity.externalOrigin
    healthSource?.let {
        view.setProgress(
            ExternalOriginResources.iconResFor(it),
            ExternalOriginResources.nameResFor(it)
        )
    }

    showPremiumState(activityDefinition.isProOnly)

    val healthSource2 = activityEditableData.activity.externalOrigin
    val isZallaFen = healthSource2 == HealthSource.NEO_HEALTH_PULSE || healthSource2 == HealthSource.NEO_HEALTH_GO
    val isHeartRate = "heart_rate" == activityEditableData.activity.externalActivityId
    // The error shows only for a heart_rate activity from either listed source; a null origin
    // yields false.
    val shouldShow = healthSource2?.let { isZallaFen && isHeartRate } ?: false
    if (shouldShow) {
        view.showError()
    }

    showActivityData()
    showActivityDetails()
    showActivityItems()
    view.showRelatedItems(activityData.equipmentItems)
    view.showActivityImage(activityData)
}
