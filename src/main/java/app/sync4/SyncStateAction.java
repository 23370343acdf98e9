/*
 * Action1 that runs onSyncFinished for only one sync state, which is SYNC by default.
 */
package app.sync4;

import rx.functions.Action1;

public abstract class SyncStateAction implements Action1<SyncState> {

    public SyncState syncState = SyncType.SYNC;

    public abstract void onSyncFinished();

    public SyncStateAction() {}

    public SyncStateAction(SyncState syncState) {
        this.syncState = syncState;
    }

    @Override
    public void call(SyncState syncState) {
        // States are compared by reference, so only that exact instance matches.
        if (syncState == this.syncState) {
            onSyncFinished();
        }
    }
}
