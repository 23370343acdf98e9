/*
 * Enqueues one-time WorkManager jobs as unique work named by the sync policy's type, and returns
 * their status as LiveData. A SyncTaskInfo supplies the worker class and the policy.
 */
package app.sync.worker

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

class SyncTaskScheduler {

    /**
     * Must be set before enqueueSyncTask, which passes it to WorkManager.getInstance.
     */
    lateinit var context: Context

    class SyncTaskInfo @JvmOverloads constructor(
        val technicalName: String,
        val workerClass: Class<out ListenableWorker>,
        val syncType: SyncPolicy = SyncPolicy.DEFAULT
    )

    @JvmOverloads
    fun enqueueSyncTask(
        type: SyncTaskInfo,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    ): LiveData<List<WorkInfo>> = OneTimeWorkRequest.from(type.workerClass)
        .run {
            WorkManager
                .getInstance(context)
                .apply {
                    // With the default KEEP, if work with this name is already pending or running,
                    // it is kept and this request is dropped.
                    beginUniqueWork(type.syncType.type, existingWorkPolicy, this@run).enqueue()
                }
                .getWorkInfosForUniqueWorkLiveData(type.syncType.type)
        }

    companion object
}
