/*
 * Completion action that clears stored last-sync records for a sync type, then logs and reports
 * the elapsed time through TimedAction.
 */
package app.sync4;

import rx.SingleSubscriber;

import app.base2.BaseApplication;
import app.db.clubgoal.LastSyncPrefs;

public class ClearPreloadAction extends TimedAction {

    public Boolean prefixOnly = false;
    public SyncType syncType;

    public ClearPreloadAction(SingleSubscriber subscriber, String label, SyncType syncType) {
        super(subscriber, label);
        this.syncType = syncType;
    }

    public ClearPreloadAction(SingleSubscriber subscriber, String label, SyncType syncType, Boolean prefixOnly) {
        super(subscriber, label);
        this.syncType = syncType;
        this.prefixOnly = prefixOnly;
    }

    @Override
    public void call() {
        SyncType syncType = this.syncType;
        // With prefixOnly set, removal uses the type's key as a prefix; otherwise LastSyncPrefs
        // clears the single type. prefixOnly is unboxed here, so a null value throws.
        if (prefixOnly) {
            BaseApplication.instance.removeLastSyncWithPrefix(syncType.getKey());
        } else {
            LastSyncPrefs.clearLastSync(syncType);
        }
        super.call();
    }
}
