/*
 * Builds the GET path for one page of plan definitions. It sets fill_days=1, the paging
 * parameters, club_id set to the given id or "mine", and a sync_from time read from stored
 * last-sync data.
 */
package app.plan.definition.request

import android.net.Uri
import androidx.annotation.IntRange
import app.api.request.GetRequest
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncType

/**
 * API call to get a list of plan definitions.
 */
class ElraLorRequest(
    @IntRange(from = 1) private val page: Int,
    @IntRange(from = 1) private val maxResults: Int,
    private val clubId: Long? = null,
    private val contentClubId: Long? = null
) : GetRequest() {

    override fun urlPath(): String {

        val uri = Uri.parse("plan/definition")
            .buildUpon()
            .appendQueryParameter("fill_days", "1")
            .appendQueryParameter("max_results", Integer.toString(maxResults))
            .appendQueryParameter("page", Integer.toString(page))

        if (clubId != null) {
            uri.appendQueryParameter("club_id", clubId.toString())
        } else {
            uri.appendQueryParameter("club_id", "mine")
        }

        var lastUpdatedTimestamp: Long
        // With a content club id, the last sync is read per club under
        // PLAN_DEFINITION_SUBSCRIBED_CLUB; without one, the PLAN_DEFINITION_CLUB value is used.
        if (contentClubId != null) {
            uri.appendQueryParameter("content_club_id", contentClubId.toString())
            lastUpdatedTimestamp = LastSyncPrefs.getClubLastSync(
                SyncType.PLAN_DEFINITION_SUBSCRIBED_CLUB,
                contentClubId
            ).millis
        } else {
            lastUpdatedTimestamp = LastSyncPrefs.getLastSync(SyncType.PLAN_DEFINITION_CLUB).millis
        }
        uri.appendQueryParameter("sync_from", lastUpdatedTimestamp.toString())
        // Example: page 2, maxResults 50, no club ids gives
        // "plan/definition?fill_days=1&max_results=50&page=2&club_id=mine&sync_from=" followed by
        // the stored millis.
        return uri.build().toString()
    }
}
