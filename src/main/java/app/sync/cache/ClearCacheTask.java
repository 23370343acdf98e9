/*
 * Deletes one stored last-sync entry, whose key comes from the held NotificationSyncType, and then
 * lets TimedAction report completion.
 */
package app.sync.cache;

import rx.SingleSubscriber;

import app.base2.BaseApplication;
import app.sync4.TimedAction;

public class ClearCacheTask extends TimedAction {
    public NotificationSyncType keyHolder;

    public ClearCacheTask(SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage, NotificationSyncType keyHolder) {
        super(actionCompletedSubscriber, actionCompletedLogMessage);

        this.keyHolder = keyHolder;
    }

    @Override
    public void call() {
        String key = keyHolder.getKey();
        // commit() writes synchronously, so the entry is already gone when super.call() reports
        // the action as finished.
        BaseApplication.instance.lastSyncEditor().remove(key).commit();

        super.call();
    }
}
