/*
 * Single<Long> that runs the given SyncTask each time it is subscribed.
 */
package app.sync3;

import app.sync.task.SyncTask;

import rx.Single;

public class LongSyncResult extends Single<Long> {

    public LongSyncResult(SyncTask task) {
        super(task);
    }
}
