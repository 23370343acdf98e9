/*
 * Zip combiner that ignores the zipped values and returns how many results SyncAllTask holds.
 */
package app.sync3;

import rx.functions.FuncN;

public class CountFunc implements FuncN {

    public final SyncAllTask syncTask;

    public CountFunc(SyncAllTask task) {
        this.syncTask = task;
    }

    @Override
    public Object call(Object[] args) {
        // With six results in the list, the combined result is 6, whatever each task emitted.
        return syncTask.items.size();
    }

}
