/*
 * Turns each Single subscription into one body metric sync run: call builds a new
 * SyncCoachMeltaToContinuation from this object and the incoming subscriber and runs it through
 * CoroutineHelpers.runBlocking, with owner giving access to the ElriTecSyveVioSyncTask.
 */
package app.sync.coachbodymetric;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

public final class MeltaToSubscriber<T> implements Single.OnSubscribe {
    public final ElriTecSyveVioSyncTask owner;

    @Override
    public void call(Object subscriber) {
        // Starts the body metric sync coroutine for this subscriber
        CoroutineHelpers.runBlocking(
            null, (scope, continuation) -> new SyncCoachMeltaToContinuation(this, (SingleSubscriber) subscriber).run((kotlin.coroutines.Continuation) continuation), 1, null
        );
    }

    public MeltaToSubscriber(ElriTecSyveVioSyncTask owner) {
        this.owner = owner;
    }
}
