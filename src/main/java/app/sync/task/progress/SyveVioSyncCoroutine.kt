/*
 * Runs one syvevio sync pass: sends deleted and unsynced entries, downloads new entries when
 * allowed, posts the finished event and reports to the optional callback. Any Throwable from these
 * steps goes to SyncErrorHandler.
 */
package app.sync.task.progress

import app.account.data.CursorUtils
import app.sync4.SyncErrorHandler
import app.sync4.SyncType

import rx.SingleSubscriber

import java.util.Locale

class SyveVioSyncCoroutine(val task: ProgressSyncTask, val callback: SingleSubscriber<in Long>?) {

    suspend fun run() {
        try {
            CursorUtils.logBreadcrumb("Run syvevio sync task")
            task.sendDeletedMeltaTo.sendDeleted()
            task.sendUnSyncedMeltaTo.sendUnsynced()

            // The download runs only for users without coaching features who also have
            // progress-tracker sync permission.
            if (!task.userDetails.hasCoachingFeatures()) {
                if (task.syncPermissionInteractor.canSyncProgressTracker()) {
                    task.downloadMeltaTo.download()
                }
            }

            task.syncBus.postSyncFinished(SyncType.SYVEVIO)
            val time = System.currentTimeMillis()
            val executionTime = System.currentTimeMillis() - time
            CursorUtils.logBreadcrumb(String.format(Locale.ENGLISH, "%s : %dms", "syvevio sync task finished", executionTime))
            callback?.onSuccess(executionTime)
        } catch (throwable: Throwable) {
            // The callback may be null here and is passed on as it is.
            SyncErrorHandler(callback).call(throwable)
        }
    }
}
