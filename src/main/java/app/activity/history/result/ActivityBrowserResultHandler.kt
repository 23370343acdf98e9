/*
 * Turns the result Intent from the activity browser into a Single that saves the chosen activities
 * and emits a Result. It emits null when the result code is not RESULT_OK, the Intent is null, or
 * no branch matches the selection mode. The serialized browser result is read and its analytics
 * payload tracked. The target day is the flow's plannedFor, or fallbackDay when that is null.
 * Every branch ends in a mapper whose output toOptional casts to Result.
 */
package app.activity.history.result

import android.app.Activity
import android.content.Intent
import app.activity.browser.view.ActivityEditRequest as ActivityBrowserResult
import app.activity.origin.ActivityEditor
import app.activity.origin.ApplyEditableDataAndReturnMapper
import app.activity.origin.CalculateUserWeightActivitiesMapper
import app.activity.origin.FetchActivitiesMapper
import app.activity.origin.UserWeightActivitiesLoader
import app.analytics.AnalyticsTracker
import app.units.Timestamp
import app.userprofile.UserProfileManager
import activity.plan.Activity as Activity2
import javax.inject.Inject
import rx.Single

class ActivityBrowserResultHandler {

	class Result(
		val day: Timestamp,
		val activities: List<Activity2>,
		val count: Int
	)

	/**
	 * All four injected fields must be set before handleBrowserResult runs, because reading an
	 * uninitialized lateinit throws.
	 */
	@Inject
	lateinit var activityMultipleSaveInteractor: UserWeightActivitiesLoader

	@Inject
	lateinit var editableDataSaveInteractor: ActivityEditor

	@Inject
	lateinit var analyticsInteractor: AnalyticsTracker

	@Inject
	lateinit var userDetails: UserProfileManager

	fun handleBrowserResult(resultCode: Int, data: Intent?, fallbackDay: Timestamp): Single<out Result?> {
		var result: Single<out Result?> = Single.just(null)

		if (data != null && resultCode == Activity.RESULT_OK) {
			val browserResult: ActivityBrowserResult =
				data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult
			// Analytics are tracked before any save and only when a payload is present.
			browserResult.eventPayload?.also {
				analyticsInteractor.trackActionWithParameters(it.event, it.parameters)
			}
			when (browserResult.getSelectionMode()) {
				ActivityBrowserResult.SelectionMode.SINGLE_ACTIVITY -> {
					// This mode requires editableData, and a null value throws here.
					val ed = browserResult.editableData!!
					val day = ed.flowConfig.plannedFor ?: fallbackDay
					result = toOptional(editableDataSaveInteractor
						.createNewActivity(ed, day)
						.map(SingleItemMapper<Any, Any>(day))
					)
				}
				ActivityBrowserResult.SelectionMode.MULTI_SELECT -> {
					val flowSelection = browserResult.flowSelection!!
					var userWeights = flowSelection.flowConfig.sets
					// An empty sets list falls back to a one-element list of the profile's active
					// weight, so [] becomes [activeWeight].
					if (userWeights.isEmpty()) {
						userWeights = listOf(userDetails.activeWeight)
					}
					val day = flowSelection.flowConfig.plannedFor ?: fallbackDay
					result = toOptional(activityMultipleSaveInteractor.loadUserWeightActivities(
						userWeights,
						flowSelection.activityDefinitionRemoteIds,
						day
					)
						.map(PagedResultMapper<Any, Any>(day, userWeights)))
				}
				ActivityBrowserResult.SelectionMode.SINGLE_ACTIVITY_MASS_ASSIGN -> {
					val ed = browserResult.editableData!!
					// Unlike MULTI_SELECT, an empty sets list is passed on unchanged.
					var userWeights = ed.flowConfig.sets
					val day = ed.flowConfig.plannedFor ?: fallbackDay
					// Loads the day for the definition's remote id, then runs the apply, calculate
					// and fetch mappers in that order. It finishes with ListMapper, which gets the
					// day and weights.
					result = toOptional(editableDataSaveInteractor
						.activityFactory
						.loadDay(ed.definition.remoteId, day)
						.map(ApplyEditableDataAndReturnMapper<Any, Any>(editableDataSaveInteractor, ed))
						.flatMap(CalculateUserWeightActivitiesMapper<Any, Any>(editableDataSaveInteractor, userWeights))
						.flatMap { activities ->
							@Suppress("UNCHECKED_CAST")
							FetchActivitiesMapper<Any, Any>(editableDataSaveInteractor)
								.call(activities as List<Activity2>) as Single<Any?>
						}
						.map(ListMapper<Any, Any>(day, userWeights)))
				}
			}
		}
		return result
	}

	/** Narrows a mapped Single to the handler's result type (the mappers emit a Result). */
	private fun toOptional(single: Single<*>): Single<out Result?> = single.map { it as Result? }
}
