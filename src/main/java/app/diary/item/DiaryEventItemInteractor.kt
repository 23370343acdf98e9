/*
 * Reads and updates diary events for the active user through hand-built SQL over the IxbeDorTable
 * rows. getEventsBetween joins those rows to the activity table for a thumbnail and name, then
 * maps each row into a DiaryEventItem through the cursor mapper and returns the list as an rx
 * Single. getUndoneEventIdsFromPast90Days finds event ids tied to activities that are not done and
 * that started within the last 90 days. markEventActivitiesInPast3MonthsDone feeds those ids to a
 * bulk write. The three lateinit fields must be assigned before any method runs, or access throws.
 */
package app.diary.item

import app.database.operation.execute
import android.database.Cursor
import activity.db.ActivityRepository
import activity.db.ActivityColumns as ActivityTable
import activity.db.write.MarkEventsDeletedByIds
import app.activity.store.ActivityColumns
import app.club.data.IxbeDorTable
import app.core.util.MapperBase
import app.database.CursorHelper
import app.database.query.mapAll
import app.database.operation.BuiltQueryOperation
import app.database.query.CursorListMapper
import app.core.util.MapperBase.CursorMapper
import app.database.query.SqlBuilder
import app.units.Timestamp
import app.userprofile.UserProfileManager

class DiaryEventItemInteractor {

    lateinit var mapper: DiaryItemCursorMapper

    lateinit var userDetails: UserProfileManager

    lateinit var activityDataMapper: ActivityRepository

    fun getEventsBetween(start: Timestamp, end: Timestamp?): rx.Single<List<DiaryEventItem>> {
        // A left join keeps event rows whose activity definition has no matching activity row;
        // their thumbnail and name then come back null.
        val join = listOf(
            " left join ${ActivityColumns.tableName} on",
            " (",
            " ${ActivityColumns.tableName}.${ActivityColumns.idColumn}",
            " = ",
            " ${IxbeDorTable.TABLE_NAME}.${IxbeDorTable.ACTIVITY_DEFINITION_ID}",
            " )"
        ).joinToString("")

        val builder = SqlBuilder()
        builder.select("${IxbeDorTable.TABLE_NAME}.*", ActivityColumns.thumbnailColumn, ActivityColumns.nameColumn)
        builder.appendColumns("FROM", IxbeDorTable.TABLE_NAME)
        builder.parts.add(join)
        builder.appendCondition("WHERE", IxbeDorTable.USER_ID)
        builder.whereEquals(userDetails.getActiveUserId())
        builder.appendCondition("AND", IxbeDorTable.startColumn)
        builder.whereGreaterOrEqual(start.millis)
        // A null end leaves the range open, returning every event from start onward.
        if (end != null) {
            builder.appendCondition("AND", IxbeDorTable.startColumn)
            builder.whereLessOrEqual(end.millis)
        }
        // Soft-deleted rows are excluded by requiring the deleted flag to be 0.
        builder.appendCondition("AND", "${IxbeDorTable.TABLE_NAME}.${IxbeDorTable.deletedColumn}")
        builder.whereEquals(0)
        builder.appendColumns("ORDER BY", "${IxbeDorTable.startColumn} ASC")
        val query = builder.build()
        return BuiltQueryOperation(query)
            .asSingle()
            .map(CursorListMapper<DiaryEventItem>(mapper))
    }

    suspend fun getUndoneEventIdsFromPast90Days(): List<String> {
        // The window runs from 90 days before today up to the current instant, with both ends
        // inclusive.
        val startTimestamp = Timestamp.ofDaysFromToday(-90)
        val endTimestamp = Timestamp.now().millis

        val builder = SqlBuilder()
        builder.select("${IxbeDorTable.TABLE_NAME}.${IxbeDorTable.EVENT_ID} ")
        // This query starts from the activity table and joins the event rows whose EVENT_ID equals
        // the activity id.
        builder.appendColumns("FROM", ActivityTable.tableName)
        val join = listOf(
            " left join ${IxbeDorTable.TABLE_NAME} on",
            " (",
            " ${IxbeDorTable.TABLE_NAME}.${IxbeDorTable.EVENT_ID}",
            " = ",
            " ${ActivityTable.tableName}.${ActivityTable.idColumn}",
            " )"
        ).joinToString("")
        builder.parts.add(join)
        builder.appendCondition("WHERE", "${ActivityTable.tableName}.${ActivityTable.userIdColumn}")
        builder.whereEquals(userDetails.getActiveUserId())
        builder.appendCondition("AND", ActivityTable.doneColumn)
        builder.whereEquals(0)
        builder.appendCondition("AND", IxbeDorTable.startColumn)
        builder.whereGreaterOrEqual(startTimestamp.millis)
        builder.appendCondition("AND", IxbeDorTable.startColumn)
        builder.whereLessOrEqual(endTimestamp)
        val query = builder.build()

        val cursor = BuiltQueryOperation(query).execute()
        return cursor.mapAll(EventIdCursorMapper())
    }

    /**
     * The ids are collected first, then the whole list is passed to MarkEventsDeletedByIds, run
     * with activityDataMapper as the implicit receiver.
     */
    suspend fun markEventActivitiesInPast3MonthsDone() {
        val eventIds = getUndoneEventIdsFromPast90Days()
        with(activityDataMapper) {
            MarkEventsDeletedByIds(eventIds).execute()
        }
    }

    class EventIdCursorMapper : MapperBase(), CursorMapper<String> {

        /**
         * Reads only the EVENT_ID column by name, which is the single column the query above
         * selects.
         */
        override fun mapCursor(cursor: Cursor): String =
            CursorHelper.getString(cursor, IxbeDorTable.EVENT_ID)
    }
}
