/*
 * Computes per-activity maxima from weighted sets and loads recent finished activities for
 * history. The two max helpers read the same amount field and split on the timed-set flag, so at
 * most one of them returns a non-zero value for a given list. getActivities builds a selection
 * query on the IO dispatcher and hands it to the repository, so both lateinit fields must be
 * assigned before it is called.
 */
package app.activity.history

import activity.plan.Activity as Activity2
import activity.weight.WeightedActivity
import app.common.util.configureWithInt
import app.common.util.configureWithLong
import app.common.util.createDefaultBuilder
import app.userprofile.UserProfileManager as UserDetails
import app.core.view.await
import activity.db.ActivityColumns
import activity.db.ActivityDatabaseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityHistoryInteractor {

    lateinit var activityRepository: ActivityDatabaseQuery
    lateinit var userDetails: UserDetails

    /**
     * For untimed sets the largest amount counts as the weight, so amounts 5 and 8 give 8f; an
     * empty list gives 0f, and so does any timed list.
     */
    fun getMaxWeight(
        sets: List<WeightedActivity>,
        hasTimedSet: Boolean
    ): Float {
        return when {
            hasTimedSet -> 0f
            else -> sets.maxByOrNull { it.amount }?.amount?.toFloat() ?: 0f
        }
    }

    /**
     * This mirrors getMaxWeight. The same amount field counts as a duration only when the sets are
     * timed, so amounts 30 and 45 give 45f; untimed or empty lists give 0f.
     */
    fun getMaxDuration(
        sets: List<WeightedActivity>,
        hasTimedSet: Boolean
    ): Float {
        return when {
            !hasTimedSet -> 0f
            else -> sets.maxByOrNull { it.amount }?.amount?.toFloat() ?: 0f
        }
    }

    /**
     * Unlike the two helpers above, this ignores the timed flag and takes the largest weight
     * value, returning 0f for an empty list.
     */
    fun getMaxSpeed(sets: List<WeightedActivity>): Float {
        val weightedActivity = sets.maxByOrNull { it.weight.value }

        return weightedActivity?.weight?.value ?: 0f
    }

    suspend fun getActivities(
        dateElem1: Long,
        dateElem2: Long
    ): List<Activity2> {
        // Reading either lateinit field before it is assigned throws
        // UninitializedPropertyAccessException inside this block.
        return withContext(Dispatchers.IO) {
            val userId = userDetails.getActiveUserId()
            val selectionBuilder = createDefaultBuilder()
            selectionBuilder.appendColumns("FROM", *arrayOf(ActivityColumns.tableName))
            // Matches the rows of definition dateElem1.
            selectionBuilder.configureWithLong("WHERE", ActivityColumns.startTimeColumn, dateElem1)
            // These two appends read as id != dateElem2, so the row with that id is left out of
            // the result.
            selectionBuilder.appendCondition("AND", ActivityColumns.idColumn)
            selectionBuilder.appendCondition("!=", dateElem2.toString())
            // Only done rows that are not deleted, of the active user.
            selectionBuilder.configureWithInt("AND", ActivityColumns.doneColumn, 1)
            selectionBuilder.configureWithInt("AND", ActivityColumns.linkedColumn, 0)
            selectionBuilder.configureWithInt("AND", ActivityColumns.userIdColumn, userId)
            selectionBuilder.appendColumns(
                "ORDER BY",
                *arrayOf(
                    "${ActivityColumns.orderByColumn} DESC",
                    "${ActivityColumns.secondaryOrderByColumn} DESC"
                )
            )
            // Both sort columns are descending and the cap is 3, so at most the three top-ranked
            // matching rows come back.
            selectionBuilder.limit(3)
            val query = selectionBuilder.build()

            // The repository call is awaited inside the IO context, so the caller resumes with the
            // finished list.
            activityRepository.selectActivities(query).await()
        }
    }
}
