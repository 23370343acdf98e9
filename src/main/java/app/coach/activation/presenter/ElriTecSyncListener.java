/*
 * Base sync-bus listener like AllCoachClientsSyncListener, but it reacts only to the COACH_CLIENT
 * sync type.
 */
package app.coach.activation.presenter;

import app.sync4.SyncState;
import app.sync4.SyncStateAction;
import app.sync4.SyncType;

public abstract class ElriTecSyncListener extends SyncStateAction {

    public SyncState syncOption;

    public ElriTecSyncListener() {
        syncOption = SyncType.COACH_CLIENT;
    }

    @Override
    public void call(SyncState syncState) {
        // Compared by reference. Unlike the all-clients listener, there is no null check on the
        // incoming state.
        if (syncState == syncOption) {
            onSyncFinished();
        }
    }
}
