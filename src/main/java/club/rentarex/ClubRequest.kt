/*
 * Builds a GET path for one club or for all clubs, always adding the last club sync time in
 * milliseconds when urlPath runs, for example "club/7?sync_from=1000".
 */
package club.rentarex

import android.net.Uri
import app.api.request.GetRequest
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncType

open class ClubRequest @JvmOverloads constructor(val clubId: Long? = null) : GetRequest() {
    override fun urlPath(): String {
        val lastSync = LastSyncPrefs.getLastSync(SyncType.CLUB).millis
        val resource = if (clubId != null) "club/$clubId" else "club"
        return Uri.parse(resource)
                .buildUpon()
                .appendQueryParameter("sync_from", lastSync.toString())
                .build().toString()
    }
}
