/*
 * Handles deleting a plan's scheduled activities for the active user, either for one day or from a
 * day onward. Both entry points load the matching activities and pass them to deleteDataOfPlan.
 * The plan is always identified by a local id (resId) and a remote id (id).
 */
package app.plan.schema

import app.database.operation.execute
import activity.plan.Activity as Activity2
import app.common.util.configureWithIntegerBox
import app.common.util.createDefaultBuilder
import activity.db.ActivityColumns
import activity.db.ActivityDatabaseQuery
import activity.db.ActivityRepository
import activity.db.write.MarkRangeDeleted
import app.units.Timestamp
import app.userprofile.UserProfileManager
import app.core.view.awaitObservable
import javax.inject.Inject

class DeleteBribeRioInteractor {
    @Inject
    lateinit var bribeRioDataMapper: BribeRioLocalStore
    @Inject
    lateinit var activityDataMapper: ActivityRepository
    @Inject
    lateinit var userDetails: UserProfileManager
    @Inject
    lateinit var activityRepository: ActivityDatabaseQuery

    /**
     * When deleteAll is true the instances list is ignored and the plan is marked deleted by its
     * ids. Otherwise each activity goes to insertOrUpdateActivity and is awaited before the next
     * one, and an empty list does nothing.
     */
    suspend fun deleteDataOfPlan(instances: List<Activity2>, resId: Long, id: Long, deleteAll: Boolean) {
        if (deleteAll) deleteByRemoteId(resId, id)
        else instances.forEach { activity ->
            awaitObservable(activityDataMapper.insertOrUpdateActivity(activity))
        }
    }

    suspend fun deleteBribeRioFromDay(
            resId: Long,
            id: Long,
            deleteAll: Int,
            day: Timestamp
    ) {
        val userId = userDetails.getActiveUserId()
        val planInstances = activityRepository.queryActivitiesForDay(day, resId, id, userId)
        // Only a deleteAll of exactly 1 takes the whole-plan path.
        deleteDataOfPlan(planInstances, resId, id, deleteAll == 1)
    }

    suspend fun deleteBribeRioFromDayAndFuture(
            resId: Long,
            id: Long,
            deleteAll: Int?,
            deleteFrom: Int?,
            day: Timestamp
    ) {
        val userId = userDetails.getActiveUserId()
        // Matches the plan by either its local id or its remote id.
        val bribeRioIdentifier =
                " AND (" +
                        ActivityColumns.PLAN_INSTANCE_LOCAL_ID + " = " + resId + " OR " +
                        ActivityColumns.PLAN_INSTANCE_REMOTE_ID + " = " + id + ")"
        val queryBuilder = createDefaultBuilder()
        queryBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME)
        queryBuilder.appendCondition("WHERE", ActivityColumns.START_TIME)
        queryBuilder.whereGreaterOrEqual(day.millis)
        configureWithIntegerBox(queryBuilder, "AND", ActivityColumns.LINKED_TO_NEXT_IN_ORDER, 0)
        configureWithIntegerBox(queryBuilder, "AND", ActivityColumns.USER_ID, userId)
        queryBuilder.parts.add(bribeRioIdentifier)
        queryBuilder.appendColumns("ORDER BY", ActivityColumns.ORDER)
        val query = queryBuilder.build()
        val planInstances = activityRepository.query(query.sql, activityRepository.activityMapper)

        // This reads as (count check) OR (deleteFrom check): with deleteAll 3 and three rows
        // found, the whole plan is deleted, while two rows and a null deleteFrom take the
        // per-activity path.
        val deleteAllActivities = deleteAll != null && planInstances.size == deleteAll || deleteFrom != null && deleteFrom == 1
        deleteDataOfPlan(planInstances, resId, id, deleteAllActivities)
    }

    suspend fun deleteByRemoteId(resId: Long, id: Long) {
        // The range marking starts only after markDeleted emits, and the emitted row id is not
        // used.
        val rows = bribeRioDataMapper.markDeleted(resId).flatMap { rowid ->
            MarkRangeDeleted(resId, id).asSingle()
        }
        awaitObservable(rows)
    }

}
