package app.sync.worker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * Observes the work infos of a sync task and enqueues the task again
 * once a work item is no longer running or enqueued.
 */
public final class WorkInfoObserver implements Observer {
    public final LiveData liveData;
    public final SyncTaskScheduler manager;
    public final SyncTaskScheduler.SyncTaskInfo workType;

    public WorkInfoObserver(SyncTaskScheduler syncTaskScheduler, LiveData liveData2, SyncTaskScheduler.SyncTaskInfo syncTaskInfo) {
        this.manager = syncTaskScheduler;
        this.liveData = liveData2;
        this.workType = syncTaskInfo;
    }

    @Override
    public void onChanged(Object obj) {
        Iterable list = (List) obj;
        for (WorkInfo info : (Iterable<WorkInfo>) list) {
            // Work that is still in progress is left alone
            if (info.getState() == WorkInfo.State.RUNNING || info.getState() == WorkInfo.State.ENQUEUED) {
                continue;
            }
            this.liveData.removeObserver(this);
            this.manager.enqueueSyncTask(this.workType);
        }
    }
}
