/*
 * Completion action that records when a sync happened, then logs and reports elapsed milliseconds
 * through TimedAction. It also implements FuncN and Func2, so it can serve as a combining function
 * whose result is always 0.
 */
package app.sync4;

import rx.SingleSubscriber;
import rx.functions.FuncN;

import rx.functions.Func2;

import app.base2.BaseApplication;
import app.db.clubgoal.LastSyncPrefs;
import app.units.Timestamp;

public class SaveClubIdAction extends TimedAction implements FuncN, Func2 {

    /**
     * Captured at construction, so the saved time is when the action was created, not when the
     * sync finished.
     */
    public Timestamp timestamp = Timestamp.Companion.now();
    public SyncType syncType;
    public Long clubId = null;

    public SaveClubIdAction(SingleSubscriber subscriber, String label, SyncType syncType) {
        super(subscriber, label);
        this.syncType = syncType;
    }

    public SaveClubIdAction(SingleSubscriber subscriber, String label, SyncType syncType, Long clubId) {
        super(subscriber, label);
        this.syncType = syncType;
        this.clubId = clubId;
    }

    @Override
    public void call() {

        SyncType syncType = this.syncType;
        // A club id that is 0, negative or null writes the global time through LastSyncPrefs
        // instead.
        if (clubId != null && clubId > 0) {
            // per-club sync time is stored under "<key>.club_id.<clubId>"
            String key = syncType.getKey() + ".club_id." + clubId;
            BaseApplication.instance.lastSyncEditor().putLong(key, timestamp.getMillis()).commit();
        } else {
            LastSyncPrefs.setLastSync(syncType, timestamp);
        }
        super.call();

    }
    @Override
    public Object call(Object... args) {
        this.call();
        return 0;
    }

    @Override
    public Object call(Object x, Object y) {
        this.call();
        return 0;
    }
}
