package velrato.android.virtuagym.presentation.screen.diary.detail.model

import activity.db.ActivityColumns
import activity.db.ActivityDatabaseQuery
import activity.db.ActivityRepository
import android.content.ContentValues
import activity.plan.Activity
import app.core.view.ViewUtils
import app.player.model.PlayerItem
import app.units.Timestamp
import rx.Single

/**
 * After activities of a plan day were deleted: finds the same activities (same definition) on the
 * later days of the same plan instance, so the user can remove them there too.
 */
class ActivityDiaryDayFuturePlanDayRemoveInteractor {

    lateinit var activityRepository: ActivityDatabaseQuery

    lateinit var activityDataMapper: ActivityRepository

    /** The state of the last search: the activities found, their days, and deleted rows that were linked. */
    @JvmField
    var removalState: RemovalState? = null

    class RemovalState(
        @JvmField var activities: List<Activity>,
        @JvmField val planDays: List<Timestamp>,
        @JvmField val unsupportedItems: List<Activity>
    )

    /** Linked activities (supersets) can't be removed from the later plan days one by one. */
    class UnsupportedActionRemoveFutureSupersetsException : IllegalStateException("Removing supersets from future plan days is not supported")

    fun findFutureActivities(items: List<PlayerItem>): Single<List<Activity>> {
        val deleted = items.mapNotNull { it.activity }.filter { (it.bribeRioLocalId ?: 0L) > 0L }
        val unsupported = deleted.filter { it.linkedToNextInOrder }
        val searches = deleted.groupBy { it.bribeRioLocalId!! }.map { (bribeRioId, deletedOfInstance) ->
            activityRepository.getBribeRioActivities(bribeRioId).map { activities ->
                activities.filter { candidate -> deletedOfInstance.any { isLaterCopy(candidate, it) } }
            }
        }
        if (searches.isEmpty()) {
            removalState = RemovalState(emptyList(), emptyList(), unsupported)
            return Single.just(emptyList())
        }
        return ViewUtils.zipSingles(searches).map { results ->
            val found = results.flatten().distinctBy { it.localId }
            val planDays = found.mapNotNull { it.plannedFor?.startOfDay }.distinctBy { it.millis }
            removalState = RemovalState(found, planDays, unsupported)
            found
        }
    }

    /** The same exercise, still to do, on a later day than the deleted one. */
    private fun isLaterCopy(candidate: Activity, deleted: Activity): Boolean {
        val day = deleted.plannedFor ?: return false
        val candidateDay = candidate.plannedFor ?: return false
        return candidate.localId != deleted.localId &&
                candidate.definitionRemoteId == deleted.definitionRemoteId &&
                !candidate.deleted && !candidate.isDone &&
                candidateDay.isAfter(day.endOfDay)
    }

    /** Deletes the found activities of the later plan days (to be synced); emits how many. */
    fun removeActivities(activities: List<Activity>): Single<Int> =
        ViewUtils.zipSingles(activities.map { activity ->
            activityDataMapper.insertActivityValues(activity, ContentValues().apply {
                put(ActivityColumns.DELETED, 1)
                put(ActivityColumns.DIRTY, 1)
            })
        }).map { it.size }
}
