package app.activity.history.presenter

import activity.definition.ActivityDefinition
import app.activity.history.adapter.ListItem
import app.activity.history.graph.GraphItemBase
import app.activity.history.model.ActivityHistoryRetrieveInteractor
import app.activity.history.model.DefinitionWithItems
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder

/**
 * Presenter of the activity history screen: loads one definition's records for its graph and list.
 */
class ActivityHistoryPresenter {

    lateinit var lifecycleScopeHolder: LifecycleScopeHolder
    lateinit var eventType: DefinitionWithItems
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var view: View

    val scope get() = lifecycleScopeHolder.scope

    /**
     * The definition query and the history repository that the screen gave in eventType.
     */
    val retrieveInteractor: ActivityHistoryRetrieveInteractor
        get() = ActivityHistoryRetrieveInteractor().also {
            it.definitionRepository = eventType.definition
            it.activityHistoryRepository = eventType.graphItems
        }

    suspend fun loadHistory() = LoadListCoroutine(this).load()

    interface View {
        val activityDefinitionRemoteId: Long
        fun updateList(definition: ActivityDefinition, items: List<ListItem>)
        fun updateGraphList(definition: ActivityDefinition, items: List<GraphItemBase>)
        fun updateFilterOptions(definition: ActivityDefinition)
    }
}
