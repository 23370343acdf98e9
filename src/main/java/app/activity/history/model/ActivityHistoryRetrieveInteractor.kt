/*
 * Gathers what the history screen needs for one activity definition. It loads the definition and
 * fetches its records, then builds either cardio or strength graph items plus one list item per
 * record.
 */
package app.activity.history.model

import app.activity.history.adapter.ListItem
import app.activity.history.graph.ActivityHistoryGraphItemCardio
import app.activity.history.graph.StrengthGraphItem
import app.activity.history.graph.GraphItemBase
import activity.definition.ActivityDefinition
import app.activity.store.ActivityDefinitionQuery
import app.common.rx.awaitObservable
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

class ActivityHistoryRetrieveInteractor {
    @Inject lateinit var definitionRepository: ActivityDefinitionQuery
    @Inject lateinit var activityHistoryRepository: ActivityHistoryRepository

    suspend fun getListItems(definitionId: Long): ListItemsResult =
        coroutineScope {
            val definition =
                awaitObservable(definitionRepository.selectById(definitionId))!!
            val records =
                activityHistoryRepository.getItems(definitionId)
            // Records arrive newest first; the graph shows them in reverse order.
            val graphItems = when {
                definition.isCardio -> {
                    records.reversed().map { ActivityHistoryGraphItemCardio(it) }
                }

                else -> {
                    records.reversed().map { StrengthGraphItem(it) }
                }
            }
            // List items keep the repository's newest-first order, unlike the graph items.
            val listItems = records.map { ListItem(it) }
            ListItemsResult(definition, graphItems, listItems)
        }

    /**
     * Returned to callers; graphItems and listItems hold the same records in opposite orders.
     */
    class ListItemsResult(
        val definition: ActivityDefinition,
        val graphItems: List<GraphItemBase>,
        val listItems: List<ListItem>
    )
}
