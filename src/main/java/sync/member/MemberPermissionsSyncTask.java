/*
 * Wraps MemberPermissionsSync in an outer Single so the download subscribes and emits on the io
 * scheduler. The outer subscription forwards the download's value through a timed subscriber and
 * any error through SyncErrorHandler to its own subscriber.
 */
package sync.member;

import rx.Single;
import rx.SingleSubscriber;

import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;

import kotlin.jvm.internal.Intrinsics;

import rx.schedulers.Schedulers;

public final class MemberPermissionsSyncTask extends SyncTask {
    public MemberPermissionsSync downloadMemberPermissions;

    public Single<Number> runSyncTask() {
        Single.OnSubscribe onSubscribe = new Single.OnSubscribe() {
            @Override
            public void call(Object o) {
                SingleSubscriber singleSubscriber = (SingleSubscriber) o;
                TimedAction subscriber = new TimedAction<>(singleSubscriber, "member permissions sync task finished");
                SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
                MemberPermissionsSync download = downloadMemberPermissions;
                // An unset download field is only detected when the returned Single is subscribed,
                // not when runSyncTask is called.
                if (download == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadMemberPermissions");
                    throw null;
                }
                Single.create(download).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber, onError);
            }
        };
        Single single = Single.create(onSubscribe);
        return single;
    }
}
