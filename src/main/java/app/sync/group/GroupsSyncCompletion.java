/*
 * Completion action for the joined groups sync: it posts GROUPS on the owning task's sync bus,
 * then runs the parent TimedAction call. Only the second subscriber argument and the message are
 * passed to the parent. A task with no bus ends in an exception before the parent call runs.
 */
package app.sync.group;

import rx.SingleSubscriber;

import app.sync4.SyncBus;
import app.sync4.SyncType;
import app.sync4.TimedAction;

import o1.v.c.Intrinsics;

public final class GroupsSyncCompletion extends TimedAction<Number> {
    public final JoinedGroupsSyncTask.JoinedGroupsSyncOnSubscribe onSubscribe;

    public GroupsSyncCompletion(JoinedGroupsSyncTask.JoinedGroupsSyncOnSubscribe joinedGroupsSyncOnSubscribe, SingleSubscriber subscriber, SingleSubscriber subscriber2, String message) {
        super(subscriber2, message);
        this.onSubscribe = joinedGroupsSyncOnSubscribe;
    }

    @Override
    public void call() {
        SyncBus syncBus = this.onSubscribe.syncTask.syncBus;
        if (syncBus != null) {
            syncBus.postSyncFinished(SyncType.GROUPS);
            super.call();
            return;
        }
        Intrinsics.m("syncBus");
        throw null;
    }
}
