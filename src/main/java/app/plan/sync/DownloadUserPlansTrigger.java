/*
 * Acts as a flatMap step: whatever Long the upstream Single emits, it starts a fresh download of
 * the user's own plan definitions by wrapping the owner's task in Single.create.
 */
package app.plan.sync;

import app.plan.sync.task.SyncMinePlanDefinitionsTask;

import rx.Single;
import rx.functions.Func1;

import o1.v.c.Intrinsics;

public final class DownloadUserPlansTrigger<T, R> implements Func1 {
    public final ElraLorSyncTask.SyncOnSubscribe syncTask;

    public DownloadUserPlansTrigger(ElraLorSyncTask.SyncOnSubscribe syncOnSubscribe) {
        this.syncTask = syncOnSubscribe;
    }

    @Override
    public Object call(Object obj) {
        // The cast fails with ClassCastException if upstream emits anything but a Long; the value
        // is otherwise unused.
        Long l = (Long) obj;
        SyncMinePlanDefinitionsTask syncMinePlanDefinitionsTask = this.syncTask.owner.downloadUserPlanDefinitions;
        if (syncMinePlanDefinitionsTask != null) {
            return Single.create(syncMinePlanDefinitionsTask);
        }
        // The owner's task must be assigned before this step runs, or the call ends in an
        // exception instead of returning a Single.
        Intrinsics.m("downloadUserPlanDefinitions");
        throw null;
    }
}
