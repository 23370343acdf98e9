/*
 * Base sync-bus listener that runs onSyncFinished only when the state received is the
 * ALL_COACH_CLIENTS sync type.
 */
package app.coach.activation.presenter;

import app.sync4.SyncState;
import app.sync4.SyncStateAction;
import app.sync4.SyncType;
import kotlin.jvm.internal.Intrinsics;

public abstract class AllCoachClientsSyncListener extends SyncStateAction {

    public final SyncType syncOption;

    public AllCoachClientsSyncListener() {
        syncOption = SyncType.ALL_COACH_CLIENTS;
    }

    @Override
    public void call(SyncState syncOptions) {
        Intrinsics.checkNotNullParameter(syncOptions, "syncOptions");
        // The match is by reference, so every other state is ignored. A null state throws at the
        // check above instead.
        if (syncOptions == syncOption) {
            onSyncFinished();
        }
    }
}
