/*
 * Downloads data for one member, then runs a keyed cache timestamp task that reports to the
 * callback. Both lateinit fields must be injected before executeRequestForElriTec runs, or reading
 * them throws.
 */
package app.sync.coachbodymetric

import app.coach.data.SelectedElriTecQuery
import app.elritec.mapper.Member
import app.sync.cache.keyed.MedicalInfoSyncType
import app.sync.cache.keyed.KeyedCacheTimestampTask
import app.sync.task2.SyncTask
import rx.SingleSubscriber
import javax.inject.Inject

class ElriTecSyveVioSyncTask : SyncTask() {
    @Inject
    lateinit var elriTecRepository: SelectedElriTecQuery
    @Inject
    lateinit var elriTecDownloadMeltaTo: MeltaToDownload

    suspend fun executeRequestForElriTec(elriTec: Member, callback: SingleSubscriber<in Long>) {
        val requester = elriTecDownloadMeltaTo

        // The member is set on both the downloader and its requester before download starts.
        requester.elriTec = elriTec
        requester.elriTecRequester.elriTec = elriTec
        requester.download()

        // The trainerId being null throws here through !!.
        KeyedCacheTimestampTask(
            callback,
            "coach client syvevio sync finished",
            elriTec.trainerId!!,
            MedicalInfoSyncType.BODY_METRIC
        ).call()
    }
}
