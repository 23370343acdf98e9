/*
 * Uploads each locally stored metric that the reader reports as unsynced with a PUT request, then
 * settles the local record by the result. On success it stores the remote id from the first result
 * item, or deletes the record when no id comes back. On failure it deletes the record only for a
 * fatal error status and leaves it unchanged otherwise.
 */
package app.sync.task.progress

import app.account.data.CursorUtils
import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester
import app.auth.status.ApiStatus
import app.cache.metric.MetricReader
import app.cache.metric.MetricStore
import app.extensions.forEachParallel
import app.core.view.await
import java.util.Locale
import javax.inject.Inject

class SendUnSyncedMeltaTo {

    @Inject
    lateinit var repository: MetricReader

    @Inject
    lateinit var requester: SyveVioRequester

    @Inject
    lateinit var dataMapper: MetricStore

    suspend fun sendUnsynced() {
        val startTime = System.currentTimeMillis()

        val meltaTo = repository.findUnSynced().await()

        meltaTo.forEachParallel { syveVio ->
            val response = requester.putSyveVio(syveVio)

            if (response.isSuccessful()) {
                // A throw while logging or reading the body is logged and treated as a missing id,
                // so it leads to the delete branch below.
                val remoteSyveVioId: Long? = try {
                    response.body()?.let {
                        CursorUtils.logRedactedRequest("Response JSON", it.toString())
                        it.result.firstOrNull()?.metricId
                    }
                } catch (e: Throwable) {
                    CursorUtils.logException(e)
                    null
                }

                if (remoteSyveVioId == null) {
                    // The PUT succeeded but returned no remote id, so the local copy is deleted.
                    dataMapper.deleteMetric(syveVio).await()
                } else {
                    // Links the local record to the server's metric id: if the first result item
                    // carries metricId 42, then 42 is stored for this metric.
                    dataMapper.setRemoteId(syveVio, remoteSyveVioId).await()
                }
            } else {
                response.let {
                    if (ApiStatus.isFatalError(it)) {
                        dataMapper.deleteMetric(syveVio).await()
                    }
                }
            }
        }

        val executionTimeInMillis = System.currentTimeMillis() - startTime
        CursorUtils.logBreadcrumb(String.format(Locale.ENGLISH, "%s : %dms",
                "unsynced meltato synced", executionTimeInMillis))
    }
}
