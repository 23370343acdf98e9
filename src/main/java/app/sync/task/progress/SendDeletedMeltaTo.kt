/*
 * Tells the server about each locally stored metric that the reader reports as deleted, and
 * removes the local record only after the server accepts that delete. It then logs the elapsed
 * time as a breadcrumb. All three injected fields must be set before sendDeleted is called, or the
 * lateinit access throws.
 */
package app.sync.task.progress

import app.account.data.CursorUtils
import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester
import app.cache.metric.MetricReader
import app.cache.metric.MetricStore
import app.extensions.forEachParallel
import app.core.view.await
import java.util.Locale
import javax.inject.Inject

class SendDeletedMeltaTo {

    @Inject
    lateinit var repository: MetricReader

    @Inject
    lateinit var requester: SyveVioRequester

    @Inject
    lateinit var dataMapper: MetricStore

    suspend fun sendDeleted() {
        val startTime = System.currentTimeMillis()

        val meltaTo = repository.findDeleted().await()

        meltaTo.forEachParallel { syveVio ->
            val response = requester.deleteSyveVio(syveVio)
            // A failed delete response leaves the local record untouched.
            if (response.isSuccessful()) {
                dataMapper.deleteMetric(syveVio).await()
            }
        }

        val executionTimeInMillis = System.currentTimeMillis() - startTime
        CursorUtils.logBreadcrumb(String.format(Locale.ENGLISH, "%s : %dms",
                "deleted meltato send", executionTimeInMillis))
    }
}
