/*
 * Single.OnSubscribe for the progress send step. Each subscription runs SendSyveVioSyncCoroutine's
 * sync through CoroutineHelpers.runBlocking, passing this object and the subscriber.
 */
package app.sync.task.progress;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

public final class ProgressTaskSubscriber<T> implements Single.OnSubscribe {

    public final ProgressSyncData task;

    public ProgressTaskSubscriber(ProgressSyncData task) {
        this.task = task;
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        // Only the coroutine receives the subscriber, so it alone can complete the Single.
        CoroutineHelpers.runBlocking(null, (scope, continuation) -> new SendSyveVioSyncCoroutine(this, subscriber).sync((kotlin.coroutines.Continuation) continuation), 1, null);
    }
}
