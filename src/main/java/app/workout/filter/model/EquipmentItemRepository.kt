/*
 * Loads equipment filter options by building a plan-definition query with an empty WorkoutFilter,
 * running it as raw SQL and mapping the cursor into FilterEquipmentItem entries.
 */
package app.workout.filter.model

import android.content.Context
import app.database.operation.RawSqlOperation
import app.database.query.CursorQuery
import app.filter.equipment.EquipmentOptionsMapper
import app.filter.equipment2.FilterEquipmentItem
import app.plan.db.ElraLorQuery
import app.plan.db.PlanQuery
import app.plan.db.PlanTable
import app.workout.filter.WorkoutFilter
import javax.inject.Inject

class EquipmentItemRepository : CursorQuery<Any>() {

    /**
     * Both injected fields must be set before findAll runs, or lateinit access throws.
     */
    @Inject
    lateinit var elraLorRepository: ElraLorQuery

    @Inject
    lateinit var context: Context

    suspend fun findAll(): List<FilterEquipmentItem> {
        val query = elraLorRepository.buildQuery(WorkoutFilter(), null, PlanQuery.QueryResultType.PLAN_DEFINITION)
        val cursor = RawSqlOperation(query).runOperation()
        return EquipmentOptionsMapper(
            context,
            PlanTable.EQUIPMENT,
            PlanTable.EQUIPMENT_KEYS,
            false,
            true
        ).call(cursor)
    }
}
