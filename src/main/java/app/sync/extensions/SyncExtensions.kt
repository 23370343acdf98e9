@file:JvmName("SyncExtensions")

package app.sync.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * Follows the queued sync work: onUpdate gets each work state, and once the work has finished
 * onSuccess runs when it succeeded, or onFailure gets the worker's failure (reason and message).
 */
@JvmOverloads
fun LiveData<List<WorkInfo>>.subscribeSyncTask(
    onSuccess: () -> Unit,
    onFailure: (SyncWorker.SyncFailure) -> Unit,
    onUpdate: ((WorkInfo) -> Unit)? = null
) {
    val liveData = this
    observeForever(object : Observer<List<WorkInfo>> {
        override fun onChanged(infos: List<WorkInfo>?) {
            val info = infos?.lastOrNull() ?: return
            onUpdate?.invoke(info)
            if (info.state.isFinished) {
                liveData.removeObserver(this)
                if (info.state == WorkInfo.State.SUCCEEDED) {
                    onSuccess()
                } else {
                    onFailure(SyncWorker.SyncFailure(info.outputData))
                }
            }
        }
    })
}
