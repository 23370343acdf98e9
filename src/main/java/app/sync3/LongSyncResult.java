package app.sync3;

import app.sync.task.SyncTask;

import d3.j;

/**
 * Observable of Long built from one SyncTask.
 */
public class LongSyncResult extends j<Long> {

    public LongSyncResult(SyncTask task) {
        super(task);
    }
}
