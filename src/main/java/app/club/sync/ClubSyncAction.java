/*
 * Completion action for the non-global club sync. Besides recording the CLUB sync time and
 * reporting elapsed milliseconds, it announces the finished CLUB sync on the task's SyncBus.
 */
package app.club.sync;

import rx.SingleSubscriber;

import app.sync4.SaveClubIdAction;
import app.sync4.SyncBus;
import app.sync4.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class ClubSyncAction extends SaveClubIdAction {

    public final ClubSyncTask syncTask;

    public ClubSyncAction(ClubSyncTask syncTask, SingleSubscriber subscriber,
                          SingleSubscriber actionSubscriber, String label, SyncType syncType) {
        super(actionSubscriber, label, syncType);
        this.syncTask = syncTask;
    }

    @Override
    public void call() {
        SyncBus syncBus = this.syncTask.syncBus;
        if (syncBus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncBus");
            throw null;
        }
        // The bus event is posted before super.call, so bus listeners learn of completion before
        // the subscriber gets its result.
        syncBus.postSyncFinished(SyncType.CLUB);
        super.call();
    }
}
