/*
 * Records the current time in milliseconds as the last-sync value under the key of the held
 * NotificationSyncType, then reports completion through TimedAction.
 */
package app.sync.cache;

import rx.SingleSubscriber;

import app.base2.BaseApplication;
import app.sync4.TimedAction;
import app.units.Timestamp;

public class SaveCacheTimestampTask extends TimedAction {
    public final NotificationSyncType keyHolder;

    public SaveCacheTimestampTask(SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage, NotificationSyncType keyHolder) {
        super(actionCompletedSubscriber, actionCompletedLogMessage);

        this.keyHolder = keyHolder;
    }

    @Override
    public void call()
    {
        Timestamp timestamp = Timestamp.Companion.now();

        // The write is committed before super.call(), so any subscriber told of completion can
        // already read the new time.
        BaseApplication.instance.lastSyncEditor().putLong(keyHolder.getKey(), timestamp.getMillis()).commit();
        super.call();
    }
}
