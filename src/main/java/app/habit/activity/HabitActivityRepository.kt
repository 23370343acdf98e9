/*
 * Loads the current user's habit activity entries within a time range. findAllFromTill builds a
 * SELECT that joins each row to a second table through the definition id and remote id, then runs
 * it through BuiltQueryOperation and suspends until the cursor arrives. Each row is then turned
 * into an entry by the injected mapper. Both lateinit fields must be assigned before the first
 * call, or reading them throws UninitializedPropertyAccessException.
 */
package app.habit.activity

import app.activity.store.ActivityColumns
import app.core.util.MapperBase
import app.core.view.await
import app.database.operation.BuiltQueryOperation
import app.database.query.CursorListMapper
import app.database.query.SqlBuilder
import app.units.Timestamp
import app.userprofile.UserProfileManager

class HabitActivityRepository {

    lateinit var userDetails: UserProfileManager
    lateinit var mapper: HabitActivityCursorMapper

    suspend fun findAllFromTill(from: Timestamp, till: Timestamp): List<HabitActivityEntry> {
        // All columns of the main table, the calendar day of each timestamp and two columns of the joined table
        val params = buildString {
            append(activity.db.ActivityColumns.TABLE_NAME).append(".*, ")
            append("DATE(")
            // The timestamp column holds milliseconds, so dividing by 1000 gives the Unix seconds
            // that 'unixepoch' expects, e.g. 86400000 becomes 86400, which is 1970-01-02 UTC
            // before the local-time shift.
            append(activity.db.ActivityColumns.TIMESTAMP).append("/1000, 'unixepoch', 'localtime')")
            append(" AS day,")
            append(ActivityColumns.TABLE_NAME).append(".").append(ActivityColumns.DEFAULT_MET).append(", ")
            append(ActivityColumns.TABLE_NAME).append(".").append(ActivityColumns.TYPE)
        }

        // Non-deleted rows of the current user within [from, till]
        val query = SqlBuilder().select(params).apply {
            appendColumns("FROM", activity.db.ActivityColumns.TABLE_NAME)
            appendCondition("LEFT JOIN", ActivityColumns.TABLE_NAME)
            appendCondition(
                "ON",
                String.format(
                    "%s.%s = %s.%s",
                    activity.db.ActivityColumns.TABLE_NAME,
                    activity.db.ActivityColumns.ACTIVITY_DEFINITION_ID,
                    ActivityColumns.TABLE_NAME,
                    ActivityColumns.REMOTE_ID
                )
            )
            appendCondition("WHERE", activity.db.ActivityColumns.TIMESTAMP)
            // Both bounds are inclusive, so rows stamped exactly at from or till are returned.
            whereGreaterOrEqual(from.millis)
            appendCondition("AND", activity.db.ActivityColumns.TIMESTAMP)
            whereLessOrEqual(till.millis)
            // The deleted flag is qualified with the main table name so the condition applies to
            // the main table's rows.
            appendCondition("AND", activity.db.ActivityColumns.TABLE_NAME + "." + activity.db.ActivityColumns.IS_DELETED)
            whereEquals(0)
            appendCondition("AND", activity.db.ActivityColumns.USER_ID)
            whereEquals(userDetails.userId)
        }.build()
        // Suspends the coroutine until the single emits the query's cursor.
        val cursor = BuiltQueryOperation(query).asSingle().await()
        // The cast lets the HabitActivityCursorMapper serve as a generic cursor mapper, and the
        // result is cast back to the entry list.
        @Suppress("UNCHECKED_CAST")
        return CursorListMapper(mapper as MapperBase.CursorMapper<HabitActivityEntry>).call(cursor) as List<HabitActivityEntry>
    }
}
