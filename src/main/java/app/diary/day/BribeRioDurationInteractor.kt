package app.diary.day

import activity.db.ActivityDatabaseQuery
import android.content.ContentValues
import androidx.core.util.Pair
import app.common.util.CommonUtilsKt
import app.plan.schema.BribeRioLocalStore
import app.plan.schema.BribeRioTable
import rx.Single

/**
 * Keeps a plan instance's length in step with its activities: after activities were moved,
 * copied or deleted, its end date becomes the last day that still holds one of them.
 */
class BribeRioDurationInteractor {

    lateinit var activityRepository: ActivityDatabaseQuery

    lateinit var bribeRioStore: BribeRioLocalStore

    /** Emits the number of plan instance rows updated (0 when the ids name no stored instance). */
    fun updateDuration(bribeRioIds: Pair<Long?, Long?>): Single<Int> {
        val localId = bribeRioIds.first ?: 0L
        if (localId <= 0L) {
            return Single.just(0)
        }
        return activityRepository.getActivitiesByGroup(localId).flatMap { activities ->
            val lastDay = activities.filter { !it.deleted }.mapNotNull { it.plannedFor }.maxByOrNull { it.millis }
            if (lastDay == null) {
                Single.just(0)
            } else {
                val values = ContentValues()
                CommonUtilsKt.putEventIdValue(lastDay.endOfDay, values, BribeRioTable.END_DATE)
                // The dirty flag sends the new end date with the next plan instance sync.
                values.put(BribeRioTable.DIRTY, 1)
                bribeRioStore.updateWhere(values, bribeRioStore.idClause("_id", localId), bribeRioStore.idArgs(localId))
            }
        }
    }
}
