/*
 * Stores the current time as a last-sync value under a key built from a MedicalInfoSyncType and a
 * given timestamp, then reports completion. It can also be used as an Rx two-argument or
 * n-argument function, which ignores its arguments and runs the same step.
 */
package app.sync.cache.keyed;

import rx.SingleSubscriber;
import rx.functions.Func2;
import rx.functions.FuncN;

import app.base2.BaseApplication;
import app.sync4.TimedAction;
import app.units.Timestamp;
import elritec.activity.ActivitySyncStore;

public class KeyedCacheTimestampTask extends TimedAction implements FuncN, Func2 {
    /**
     * Only forms part of the cache key; the stored value is always the time at which call() runs.
     */
    public long timestamp;
    public final MedicalInfoSyncType keyHolder;

    public KeyedCacheTimestampTask(SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage, long timestamp, MedicalInfoSyncType keyHolder) {
        super(actionCompletedSubscriber, actionCompletedLogMessage);

        this.timestamp = timestamp;
        this.keyHolder = keyHolder;
    }

    @Override
    public Object call(Object o, Object o2) {
        this.call();
        // The arguments are unused and the result is always the Integer 0, so callers get no data
        // from it.
        return 0;
    }

    @Override
    public Object call(Object... params) {
        this.call();
        return 0;
    }

    @Override
    public void call()
    {
        Timestamp mTimestamp = Timestamp.Companion.now();

        // The key depends on both the sync type and the timestamp, so each timestamp gets its own
        // last-sync entry.
        final String cacheKey = ActivitySyncStore.memberKey(keyHolder, timestamp);

        BaseApplication.instance.lastSyncEditor().putLong(cacheKey, mTimestamp.getMillis()).commit();
        super.call();
    }
}
