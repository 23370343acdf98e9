package app.sync3;

import d3.t.k;

/**
 * Zip function that ignores the emitted values and returns the task count.
 */
public class CountFunc implements k {

    public final SyncAllTask syncTask;

    public CountFunc(SyncAllTask task) {
        this.syncTask = task;
    }

    @Override
    public Object call(Object[] args) {
        return syncTask.items.size();
    }

}
