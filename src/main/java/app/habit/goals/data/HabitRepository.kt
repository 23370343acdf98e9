package app.habit.goals.data

import android.database.Cursor
import app.core.util.MapperBase
import app.core.view.await
import app.database.operation.BuiltQueryOperation
import app.database.query.CursorListMapper
import app.database.query.SqlBuilder
import app.habit.model.HabitActivity
import app.habit.model.HabitType
import app.habit.sync.SyncDataSource
import app.units.Timestamp
import app.userprofile.UserProfileManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun queryCursor(query: SqlBuilder.BuiltQuery): Cursor = BuiltQueryOperation(query).asSingle().await()

@Suppress("UNCHECKED_CAST")
private fun Cursor.mapAll(mapper: HabitCursorMapper): List<HabitActivity> =
    CursorListMapper(mapper as MapperBase.CursorMapper<HabitActivity>).call(this) as List<HabitActivity>

/**
 * [SyncDataSource] implementation for habit activities.
 */
class HabitRepository : SyncDataSource<HabitActivity>() {

    lateinit var mapper: HabitCursorMapper

    lateinit var userDetails: UserProfileManager

    /**
     * Fetches all new activities that have not been synced to the server.
     */
    override fun fetchUnsynced(continuation: Continuation<List<HabitActivity>>): Any? =
        ::findUnsynced.startCoroutineUninterceptedOrReturn(continuation)

    override fun fetchUpdated(continuation: Continuation<List<HabitActivity>>): Any? =
        ::findUpdated.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun findUnsynced(): List<HabitActivity> {
        val builder = SqlBuilder()
        builder.selectAll()
        builder.appendColumns("FROM", "habit")
        // A null remote_id marks rows never sent to the server; findUpdated uses the not-null case
        // so the two sets never overlap.
        builder.appendCondition("WHERE", "remote_id")
        builder.whereNull()
        builder.appendCondition("AND", "dirty")
        builder.whereEquals(1)
        val query = builder.build()
        return queryCursor(query)
            .mapAll(mapper)
    }

    /**
     * Fetches all existing habits that have been updated locally.
     */
    suspend fun findUpdated(): List<HabitActivity> {
        val builder = SqlBuilder()
        builder.selectAll()
        builder.appendColumns("FROM", "habit")
        builder.appendCondition("WHERE", "remote_id")
        builder.whereNotNull()
        builder.appendCondition("AND", "dirty")
        builder.whereEquals(1)
        val query = builder.build()
        return queryCursor(query)
            .mapAll(mapper)
    }

    /**
     * Finds an existing habit in the database.
     * @param date the date to use to find an existing habit that includes this date
     * @param habitType the type of habit to find
     * @return the found habit activity data
     */
    suspend fun findByTypeInWeek(date: Timestamp,
                                 habitType: HabitType): HabitActivity? {
        val builder = SqlBuilder()
        builder.selectAll()
        builder.appendColumns("FROM", "habit")
        builder.appendCondition("WHERE", "user_id")
        builder.whereEquals(userDetails.userId)
        builder.appendCondition("AND", "created")
        // The date is reduced to its day value before comparing, so created values on that day up
        // to that day value match.
        val day = date.endOfDay.millis
        // Only an upper bound on created is applied, so an activity from any earlier week can
        // match; there is no lower bound for the week start.
        builder.whereLessOrEqual(day)
        builder.appendCondition("AND", "type")
        builder.whereEquals(habitType.technicalValue)
        builder.appendColumns("ORDER BY", "created DESC")
        val query = builder.build()

        val cursor = queryCursor(query)
        val result = cursor.mapAll(mapper)
        // Rows are ordered by created descending, so the first mapped row is the most recent
        // activity of this type created on or before the given day; no rows gives null.
        return if (result.isEmpty()) null else result.first()
    }

    /**
     * Finds all habit activities within the given week.
     * @param date the date to use to find existing habits
     * @return the found habit activities, at most one per habit type
     */
    suspend fun findForWeek(date: Timestamp): List<HabitActivity> {
        val activities = ArrayList<HabitActivity>()
        // One query runs per habit type, so the result holds at most one activity per type, in the
        // order of HabitType.values().
        for (habitType in HabitType.values()) {
            val activity = findByTypeInWeek(date, habitType)
            if (activity != null) {
                activities.add(activity)
            }
        }
        return activities
    }

    /**
     * Finds whether the user has any entries in the habits, even outdated ones.
     *
     * @return [Boolean.true] if there are habit entries for the user, [Boolean.false] otherwise
     */
    suspend fun getHasHabitsHistory(): Boolean {
        val builder = SqlBuilder()
        builder.selectCountDistinct("_id")
        builder.appendColumns("FROM", "habit")
        builder.appendCondition("WHERE", "user_id")
        builder.whereEquals(userDetails.userId)
        val query = builder.build()

        val cursor = queryCursor(query)
        // A count query returns one row, so moving to the first row is expected to succeed even
        // when the user has no habits.
        cursor.moveToFirst()
        // The count is read from a column named "count", so the builder's count select must
        // produce that alias or this throws.
        val count = cursor.getInt(cursor.getColumnIndexOrThrow("count"))
        cursor.close()

        return count > 0
    }
}
