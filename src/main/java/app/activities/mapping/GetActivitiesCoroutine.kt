/*
 * Queries non-archived activity definitions filtered to the all_equipment set, runs the query, and
 * hands the cursor to the interactor, which maps and closes it.
 */
package app.activities.mapping

import app.component.holder.QueryBuilder
import app.database.operation.RawSqlOperation
import app.database.operation.execute
import app.presentation.muscle.data.MuscleGroupItem

suspend fun getActivities(mapper: ActivitiesExploreItemInteractor): List<MuscleGroupItem> {
    var query = QueryBuilder(QueryBuilder.ResultType.ACTIVITY_DEFINITION)
            .equalsEquipmentIn(setOf("all_equipment"))
            .excludeArchived()
            .buildQuery()

    val cursor = RawSqlOperation(query).execute()
    val activities = mapper.mapCursor(cursor)
    return activities
}
