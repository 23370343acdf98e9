/*
 * Describes a serializable request to open the activity edit flow. It holds either editable data
 * for one activity or a flow selection for several, plus an optional analytics payload.
 * getSelectionMode derives the mode from which of the two is set, and prefers editableData when
 * both are present.
 */
package app.activity.browser.view

import activity.editable.ActivityEditableData
import activity.editable.FlowConfig
import app.analytics.AnalyticsEvent
import app.analytics.EventParameters
import java.io.Serializable

class ActivityEditRequest(
    val editableData: ActivityEditableData? = null,
    val flowSelection: FlowSelection? = null,
    val eventPayload: EventPayload? = null,
) : Serializable {
    class FlowSelection(
        val flowConfig: FlowConfig,
        val activityDefinitionRemoteIds: MutableList<Long> = mutableListOf(),
    ) : Serializable

    class EventPayload(
        val event: AnalyticsEvent,
        val parameters: EventParameters
    ) : Serializable

    enum class SelectionMode {
        SINGLE_ACTIVITY,
        MULTI_SELECT,
        SINGLE_ACTIVITY_MASS_ASSIGN
    }

    /**
     * editableData with empty flowConfig.sets gives SINGLE_ACTIVITY, and with any sets gives
     * SINGLE_ACTIVITY_MASS_ASSIGN; only flowSelection gives MULTI_SELECT; neither set throws.
     */
    fun getSelectionMode(): SelectionMode {
        return editableData?.let {
            /* Without flow sets it is not a "mass assign" flow. */
            if(it.flowConfig.sets.isEmpty()) {
                SelectionMode.SINGLE_ACTIVITY
            } else SelectionMode.SINGLE_ACTIVITY_MASS_ASSIGN
        } ?: flowSelection?.let {
            SelectionMode.MULTI_SELECT
        } ?: throw Exception("Provide either editableData or selectedActivities")
    }
}
