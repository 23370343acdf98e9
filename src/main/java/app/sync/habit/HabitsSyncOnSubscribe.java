/*
 * Single source for the habits sync: on subscription it runs HabitSyncCoroutine.syncIfEnabled on
 * the calling thread until it returns, logs a breadcrumb and reports 0.
 */
package app.sync.habit;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;

public final class HabitsSyncOnSubscribe<T> implements Single.OnSubscribe {
    public final HabitsSyncTask habitsTask;

    public HabitsSyncOnSubscribe(HabitsSyncTask habitsSyncTask) {
        this.habitsTask = habitsSyncTask;
    }

    // Runs the habits sync coroutine blocking, then reports success.
    @Override
    public void call(Object obj) {
        SingleSubscriber<? super Long> subscriber = (SingleSubscriber) obj;
        CoroutineHelpers.runBlocking(null, (scope, continuation) -> new HabitSyncCoroutine(this).syncIfEnabled((kotlin.coroutines.Continuation) continuation), 1, null);
        CursorUtils.logBreadcrumb("Run Habits sync task finished");
        // 0 is reported whenever the blocking call returns, whatever the coroutine did; if that
        // call throws, this line is not reached.
        subscriber.onSuccess(0L);
    }
}
