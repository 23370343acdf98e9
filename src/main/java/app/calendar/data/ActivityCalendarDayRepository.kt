/*
 * Builds one list of calendar items from two tables in the shared database: activity rows become
 * EXERCISE items and club event rows become CLASSES items. Both queries bind the same user id and
 * millisecond range.
 */
package app.calendar.data

import android.database.Cursor
import app.core.view.ViewUtils
import activity.db.ActivityColumns
import app.club.data.IxbeDorTable
import app.di.component2.AppGraph
import app.units.Timestamp
import app.userprofile.UserProfileManager

/**
 * Reads, for a range of days, the active user's activities (done or not) and booked classes (done
 * once they have ended) from the app's database.
 */
class ActivityCalendarDayRepository {

    /**
     * Must be set before getDayItems runs, or the lateinit access throws.
     */
    lateinit var userDetails: UserProfileManager

    fun getDayItems(start: Timestamp, end: Timestamp): List<CalendarDayItem> {
        val items = ArrayList<CalendarDayItem>()
        val database = ViewUtils.getAppGraph<AppGraph>().database
        val userId = userDetails.getActiveUserId().toString()
        // Binds both queries' placeholders in order: user id, then the inclusive lower and upper
        // bounds in milliseconds.
        val range = arrayOf(userId, start.millis.toString(), end.millis.toString())
        database.rawQuery(
            "SELECT ${ActivityColumns.TIMESTAMP}, ${ActivityColumns.DONE} FROM ${ActivityColumns.TABLE_NAME}" +
                " WHERE ${ActivityColumns.USER_ID} = ? AND ${ActivityColumns.TIMESTAMP} >= ? AND ${ActivityColumns.TIMESTAMP} <= ?",
            range
        ).use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val day = Timestamp.ofMillis(cursor.getLong(0))
                // An activity counts as done only when its DONE column equals 1.
                items.add(CalendarDayItem(day, CalendarItemType.EXERCISE, cursor.getInt(1) == 1))
            }
        }
        // Read once, so every class in one call is judged against the same moment; a class ending
        // exactly now is not done.
        val now = Timestamp.now().millis
        // Filters on the start only, so a class starting within the range but ending after it is
        // still included; deleted rows are skipped.
        database.rawQuery(
            "SELECT ${IxbeDorTable.START}, ${IxbeDorTable.END} FROM ${IxbeDorTable.TABLE_NAME}" +
                " WHERE ${IxbeDorTable.USER_ID} = ? AND ${IxbeDorTable.START} >= ? AND ${IxbeDorTable.START} <= ?" +
                " AND ${IxbeDorTable.DELETED} = 0",
            range
        ).use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val day = Timestamp.ofMillis(cursor.getLong(0))
                items.add(CalendarDayItem(day, CalendarItemType.CLASSES, cursor.getLong(1) < now))
            }
        }
        // Unsorted: activities first, then classes, each in database order.
        return items
    }
}
