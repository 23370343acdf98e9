/*
 * Loads the active user's activity history for one definition, newest first. It builds one SQL
 * query that joins each activity row to its stored definition, then maps every cursor row through
 * ActivityRowMapper.
 */
package app.activity.history.model

import activity.db.ActivityColumns
import app.activity.store.ActivityColumns as StoreColumns
import app.database.query.executeQuery
import app.database.query.mapRows
import app.database.query.SqlBuilder
import app.units.Timestamp
import app.userprofile.UserProfileManager
import javax.inject.Inject

class ActivityHistoryRepository {
    @Inject lateinit var userDetails: UserProfileManager

    /**
     * Prefixes a column with the activity table name, so "*" becomes "<activity table>.*" and
     * names shared with the joined table stay unambiguous.
     */
    fun qualifyColumn(column: String): String {
        return ("${ActivityColumns.tableName}.$column")
    }

    @Inject lateinit var activityHistoryItemMapper: ActivityRowMapper
    fun qualifyJoinColumn(column: String): String {
        return ("${StoreColumns.tableName}.$column")
    }

    suspend fun getItems(definitionId: Long): List<ActivityRecord> {
        // The upper bound is the end of today, so records dated later are left out.
        val end = Timestamp.now().endOfDay.millis
        val builder = SqlBuilder()
        builder.select(
            qualifyColumn("*"),
            qualifyJoinColumn(StoreColumns.idColumn),
            qualifyJoinColumn(StoreColumns.nameColumn),
            qualifyJoinColumn(StoreColumns.typeColumn),
            qualifyJoinColumn(StoreColumns.USES_WEIGHTS),
            qualifyJoinColumn(StoreColumns.HAS_DISTANCE)
        )
        builder.appendColumns("FROM", ActivityColumns.tableName)
        // A LEFT JOIN keeps activity rows even when no matching definition row exists; the joined
        // columns are then null.
        builder.appendCondition("LEFT JOIN", StoreColumns.tableName)
        val condition =
            "${ActivityColumns.tableName}.${ActivityColumns.definitionId} = ${StoreColumns.tableName}.${StoreColumns.idColumn}"
        builder.appendCondition("ON", condition)
        // Rows must match the definition and the active user, and must have deleted = 0 and
        // isActive = 1. Each keyword and column is appended just before its comparison.
        builder.appendCondition("WHERE", qualifyColumn(ActivityColumns.definitionId))
        builder.whereEquals(definitionId)
        builder.appendCondition("AND", qualifyColumn(ActivityColumns.userId))
        builder.whereEquals(userDetails.getActiveUserId())
        builder.appendCondition("AND", qualifyColumn(ActivityColumns.deleted))
        builder.whereEquals(0)
        builder.appendCondition("AND", qualifyColumn(ActivityColumns.isActive))
        builder.whereEquals(1)
        builder.appendCondition("AND", qualifyColumn(ActivityColumns.timestamp))
        builder.whereLessOrEqual(end)
        builder.appendColumns("ORDER BY", ActivityColumns.timestamp + " DESC")
        val cursor = builder.build().executeQuery()
        return cursor.mapRows { activityHistoryItemMapper.mapCursor(it) as ActivityRecord }
    }
}
