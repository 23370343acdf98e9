/*
 * Runs a built SQL query and turns each row into an ActivityCalendarDayItem, using an inner row
 * mapper passed to ViewUtils.mapRows. Each row supplies a class id, a millisecond timestamp and a
 * completed flag.
 */
package app.calendar.data

import activity.db.ActivityColumns
import android.database.Cursor
import app.account.data.CursorUtils
import app.core.util.MapperBase
import app.core.view.ViewUtils
import app.database.operation.BuiltQueryOperation
import app.database.operation.execute
import app.database.query.CursorQuery
import app.database.query.SqlBuilder
import app.units.Timestamp
import app.userprofile.UserProfileManager

class ActivityCalendarDayItemRepository : CursorQuery<ActivityCalendarDayItem>() {
    lateinit var database: UserProfileManager

    suspend fun select(query: SqlBuilder.BuiltQuery): List<ActivityCalendarDayItem> =
            ViewUtils.mapRows(BuiltQueryOperation(query).execute(), CursorRowMapper())

    private inner class CursorRowMapper : MapperBase.CursorMapper<ActivityCalendarDayItem> {
        override fun mapCursor(obj: Cursor): ActivityCalendarDayItem = with(obj) {
            // getColumnIndexOrThrow throws when the column is absent, so the query must select
            // CLASS_ID and TIMESTAMP.
            val type = getString(getColumnIndexOrThrow(ActivityColumns.CLASS_ID))
            val startMillis = getLong(getColumnIndexOrThrow(ActivityColumns.TIMESTAMP))
            val completed = CursorUtils.getBoolean(obj, ActivityColumns.COMPLETED)
            // A null or empty class id counts as EXERCISE, and any other value counts as CLASSES.
            val typeEnum = if (type.isNullOrEmpty()) ActivityType.EXERCISE else ActivityType.CLASSES
            ActivityCalendarDayItem(
                    typeEnum,
                    completed,
                    Timestamp.ofMillis(startMillis)
            )
        }
    }
}
