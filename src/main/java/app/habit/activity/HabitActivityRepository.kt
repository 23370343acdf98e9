package app.habit.activity

import activity.db.ActivityColumns
import app.core.view.ViewUtils
import app.database.query.SqlBuilder
import app.units.Timestamp
import app.userprofile.UserProfileManager

class HabitActivityRepository {

    lateinit var userDetails: UserProfileManager
    lateinit var mapper: HabitActivityCursorMapper

    suspend fun findAllFromTill(from: Timestamp, till: Timestamp): List<HabitActivityEntry> {
        // All columns of the main table, the calendar day of each timestamp and two columns of the joined table
        val params = buildString {
            // Both table constants share the name ActivityColumns; the fully qualified one is the
            // main table.
            append(app.activitydefinition.db.ActivityColumns.TABLE_NAME).append(".*, ")
            append("DATE(")
            // The stored timestamp is in milliseconds, so it is divided by 1000 to get the seconds
            // that 'unixepoch' expects.
            append(app.activitydefinition.db.ActivityColumns.TIMESTAMP).append("/1000, 'unixepoch')")
            append(" AS day,")
            append(ActivityColumns.TABLE_NAME).append(".").append(ActivityColumns.AMOUNT).append(", ")
            append(ActivityColumns.TABLE_NAME).append(".").append(ActivityColumns.TYPE)
        }

        // Non-deleted rows of the current user within [from, till]
        val query = SqlBuilder().select(params).apply {
            appendColumns("FROM", app.activitydefinition.db.ActivityColumns.TABLE_NAME)
            // LEFT JOIN keeps main rows with no joined row; their joined amount and type come back
            // null.
            appendCondition("LEFT JOIN", ActivityColumns.TABLE_NAME)
            appendCondition(
                "ON",
                String.format(
                    "%s.%s = %s.%s",
                    app.activitydefinition.db.ActivityColumns.TABLE_NAME,
                    app.activitydefinition.db.ActivityColumns.ID,
                    ActivityColumns.TABLE_NAME,
                    ActivityColumns.ACTIVITY_ID
                )
            )
            appendCondition("WHERE", app.activitydefinition.db.ActivityColumns.TIMESTAMP)
            // Both bounds are inclusive and in milliseconds, matching from.getMillis() and
            // till.getMillis().
            whereGreaterOrEqual(from.getMillis())
            appendCondition("AND", app.activitydefinition.db.ActivityColumns.TIMESTAMP)
            whereLessOrEqual(till.getMillis())
            appendCondition("AND", app.activitydefinition.db.ActivityColumns.IS_DELETED)
            whereEquals(0)
            appendCondition("AND", app.activitydefinition.db.ActivityColumns.IS_ACTIVE)
            // Compares the IS_ACTIVE column against the active user's id.
            whereEquals(userDetails.getActiveUserId())
        }.build()
        val cursor = ViewUtils.runQuery(query)
        return ViewUtils.mapCursor(cursor, mapper)
    }
}
