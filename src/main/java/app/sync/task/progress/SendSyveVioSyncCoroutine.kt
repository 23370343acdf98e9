/*
 * Runs the send phase of a sync: first the pending deletes, then the unsynced metrics, and then it
 * reports the total elapsed milliseconds to the optional callback.
 */
package app.sync.task.progress

import app.account.data.CursorUtils
import app.sync4.SyncErrorHandler
import rx.SingleSubscriber
import java.util.Locale

class SendSyveVioSyncCoroutine(private val task: ProgressTaskSubscriber<*>, private val callback: SingleSubscriber<in Long>?) {

    suspend fun sync() {
        // Any throwable from either step goes to SyncErrorHandler instead of propagating. If the
        // delete step throws, the unsynced step never runs and onSuccess is skipped.
        try {
            CursorUtils.logBreadcrumb("Run send meltato sync task")

            val startTime = System.currentTimeMillis()

            task.task.sendDeletedMeltaTo.sendDeleted()
            task.task.sendUnSyncedMeltaTo.sendUnsynced()

            val executionTimeInMillis = System.currentTimeMillis() - startTime
            CursorUtils.logBreadcrumb(String.format(Locale.ENGLISH, "%s : %dms",
                    "send meltato sync task finished", executionTimeInMillis))
            callback?.onSuccess(executionTimeInMillis)
        } catch (throwable: Throwable) {
            SyncErrorHandler(callback).call(throwable)
        }
    }
}
