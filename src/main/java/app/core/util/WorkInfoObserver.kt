package app.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import velrato.android.common.domain.sync.worker.SyncWorker

/**
 * This observer allows us to tap into every possible state of the sync worker.
 * It will wait for the final state and then remove the observer. We also keep track
 * of the states we already received in order to avoid handling states twice.
 */
class WorkInfoObserver(
    private val liveData: LiveData<MutableList<WorkInfo>>,
    private val onSuccess: () -> Unit,
    private val onResult: ((SyncWorker.SyncFailure) -> Unit)? = null,
    private val onInfo: ((info: WorkInfo) -> Unit)? = null
) : Observer<MutableList<WorkInfo>> {

    /**
     * States are deduplicated across all work items, so a second item reaching an already seen
     * state triggers no callback.
     */
    private val handledStates = mutableSetOf<WorkInfo.State>()

    override fun onChanged(infos: MutableList<WorkInfo>) {
        for (info in infos) {
            if (!handledStates.contains(info.state)) {
                handledStates.add(info.state)
                when (info.state) {
                    SUCCEEDED -> {
                        // Success and the failure states are terminal, so the observer detaches
                        // after the first one to avoid further callbacks.
                        onSuccess()
                        liveData.removeObserver(this)
                    }
                    CANCELLED,
                    FAILED,
                    BLOCKED -> {
                        // BLOCKED is treated as a failure here even though WorkManager does not
                        // consider it terminal.
                        onResult?.invoke(SyncWorker.SyncFailure(info.outputData))
                        liveData.removeObserver(this)
                    }
                    else -> {
                        // Non-terminal states such as ENQUEUED or RUNNING are passed on once each
                        // while observation continues.
                        onInfo?.invoke(info)
                    }
                }
            }
        }
    }
}
