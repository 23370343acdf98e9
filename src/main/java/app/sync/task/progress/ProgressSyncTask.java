/*
 * Wraps the progress sync in a Single. Each subscription builds a SyveVioSyncCoroutine from this
 * task and the subscriber and runs it through CoroutineHelpers.runBlocking.
 */
package app.sync.task.progress;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import app.sync4.SyncBus;
import app.userprofile.UserProfileManager;

public final class ProgressSyncTask extends SyncTask {

    public SendDeletedMeltaTo sendDeletedMeltaTo;

    public SendUnSyncedMeltaTo sendUnSyncedMeltaTo;

    public DownloadMeltaTo downloadMeltaTo;

    public SyncBus syncBus;

    public UserProfileManager userDetails;

    public SyncPermissionInteractor syncPermissionInteractor;

    public Single<Number> createSingle() {
        Single.OnSubscribe onSubscribe = new Single.OnSubscribe() {
            @Override
            public void call(Object o) {
                SingleSubscriber subscriber = (SingleSubscriber) o;
                // The subscriber is handed to the coroutine and nothing here calls onSuccess or
                // onError, so reporting the result is left to that coroutine.
                CoroutineHelpers.runBlocking(null, (scope, continuation) -> new SyveVioSyncCoroutine(ProgressSyncTask.this, subscriber).run((kotlin.coroutines.Continuation) continuation), 1, null);
            }
        };
        Single single = Single.create(onSubscribe);
        return single;
    }
}
