/*
 * Reads workout history rows and completes each one with its activity counts.
 * queryWorkoutHistoryItems runs the given SQL and maps every row through mapper. It then starts
 * one GlobalScope coroutine per item, which runs a second count query and writes the results into
 * that item. It returns only after all of these finish, so callers see filled counts. mapper is
 * lateinit and must be assigned before any query runs.
 */
package app.workout.history.model

import activity.db.ActivityColumns
import app.common.util.executeQuery
import app.common.util.mapAll
import app.database.query.CursorQuery
import app.database.query.SqlBuilder
import app.plans.cursor.BribeRioCursorMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class WorkoutHistoryItemRepository : CursorQuery<WorkoutHistoryItem>() {

    lateinit var mapper: BribeRioCursorMapper

    suspend fun addActivityDataToItem(item: WorkoutHistoryItem?) {
        if (item == null) {
            return
        }
        // An activity is counted when its plan id equals the item's planId or its own id equals
        // the item's id; both numbers are pasted straight into the SQL text.
        var query =
            "SELECT COUNT(*) AS total_activities, " +
            "SUM(" + ActivityColumns.DONE + ") AS done_activities " +
            "FROM " + ActivityColumns.TABLE_NAME + " " +
            "WHERE (" + ActivityColumns.PLAN_ID + " = " + item.planId + " " +
            "OR " + ActivityColumns.ID + " = " + item.id + ")"

        val sqlQuery = SqlBuilder().BuiltQuery(query)
        val cursor = executeQuery(sqlQuery)
        // With no result row, the item keeps the counts it was built with.
        if (cursor.moveToFirst()) {
            item.doneActivities = cursor.getInt(cursor.getColumnIndexOrThrow("done_activities"))
            item.totalActivities = cursor.getInt(cursor.getColumnIndexOrThrow("total_activities"))
        }
        cursor.close()
    }

    suspend fun queryWorkoutHistoryItems(selection: String?): List<WorkoutHistoryItem?> {
        val sqlQuery = SqlBuilder().BuiltQuery(selection)
        val cursor = executeQuery(sqlQuery)
        val items = mapAll(cursor, mapper)
        // Fill in the activity counts of all items concurrently
        items.map { item ->
            GlobalScope.async {
                addActivityDataToItem(item)
            }
        }.awaitAll()
        return items
    }

    /** The rows of a full history query (plan instances joined with their plans), without nulls. */
    suspend fun select(sql: String): List<WorkoutHistoryItem> = queryWorkoutHistoryItems(sql).filterNotNull()

    companion object {

    }
}
