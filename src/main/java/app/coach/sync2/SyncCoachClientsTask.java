/*
 * Runs the coach-client sync as one task when the user has coaching features. SyncClientCoaches
 * runs three actions one after another on the io scheduler: upload never-synced clients, send
 * dirty updates, then download and reconcile the server list. This order means local changes reach
 * the server before the local table is rewritten. An error ends the chain and goes to the
 * subscriber through SyncErrorHandler, and completion fires the success callback.
 */
package app.coach.sync2;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import rx.SingleSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCoachClientsTask extends SyncTask {
    public DownloadCoachClientsAction downloadCoachClients;
    public UserProfileManager userDetails;
    public SendUnsyncedCoachClientsAction sendUnsyncedCoachClients;
    public SendUpdatedCoachClientsAction sendUpdatedCoachClients;

    /**
     * Returns a Single that emits 0 at once for users without coaching features, so callers need
     * not branch; otherwise the sync starts only when the returned Single is subscribed.
     */
    public rx.Single<Number> syncCoachClients() {
        Integer value;
        CursorUtils.logBreadcrumb("Run ElriTecSyncTask");
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        if (userDetails.hasCoachingFeatures()) {
            SyncClientCoaches syncClientCoaches = new SyncClientCoaches();
            rx.Single create = rx.Single.create(syncClientCoaches);
            Intrinsics.checkNotNullExpressionValue(create, "Single.create(SyncClientCoaches())");
            return create;
        }
        value = Integer.valueOf(0);
        rx.Single just = rx.internal.util.ScalarSynchronousSingle.create(value);
        Intrinsics.checkNotNullExpressionValue(just, "Single.just(0)");
        return just;
    }

    /**
     * Holds no state of its own; it reads the task's three action fields when subscribed, so they
     * must be injected by then.
     */
    public final class SyncClientCoaches implements rx.Single.OnSubscribe {

        public SyncClientCoaches() {
        }

        @Override
        public void call(Object o) {
            SingleSubscriber subscriber = (SingleSubscriber) o;
            TimedAction timedAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "coach client sync task finished");
            rx.Single.OnSubscribe sendUnsyncedCoachClients = SyncCoachClientsTask.this.sendUnsyncedCoachClients;
            if (sendUnsyncedCoachClients == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendUnsyncedCoachClients");
                throw null;
            } else {
                // Each action passes through RxJavaHooks.onCreate, as Single.create would do, so
                // registered hooks see it.
                rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> hook = RxJavaHooks::onCreate;
                if (hook != null) {
                    sendUnsyncedCoachClients = hook.call(sendUnsyncedCoachClients);
                }
                rx.Single.OnSubscribe sendUpdatedCoachClients = SyncCoachClientsTask.this.sendUpdatedCoachClients;
                if (sendUpdatedCoachClients == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendUpdatedCoachClients");
                    throw null;
                } else {
                    hook = RxJavaHooks::onCreate;
                    if (hook != null) {
                        sendUpdatedCoachClients = hook.call(sendUpdatedCoachClients);
                    }
                    rx.Single.OnSubscribe downloadCoachClients = SyncCoachClientsTask.this.downloadCoachClients;
                    if (downloadCoachClients == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadCoachClients");
                        throw null;
                    } else {
                        hook = RxJavaHooks::onCreate;
                        if (hook != null) {
                            downloadCoachClients = hook.call(downloadCoachClients);
                        }
                        Object unsyncedSync = CommonUtilsKt.toSingleObservable(sendUnsyncedCoachClients);
                        Object updatedSync = CommonUtilsKt.toSingleObservable(sendUpdatedCoachClients);
                        Object downloadSync = CommonUtilsKt.toSingleObservable(downloadCoachClients);
                        Object[] objArr = new Object[]{unsyncedSync, updatedSync, downloadSync};
                        // concat subscribes to the next source only after the previous one
                        // completes, which fixes the upload, update, download order.
                        rx.Observable observable = rx.Observable.concat((rx.Observable) rx.Observable.from(objArr));
                        // Both subscription and delivery happen on the io scheduler, so the
                        // subscriber's callbacks arrive off the calling thread.
                        observable = observable.subscribeOn(Schedulers.io());
                        observable = observable.observeOn(Schedulers.io());
                        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
                        // Emitted values are dropped; the third argument is the completion
                        // callback, so the subscriber gets its success only after all three
                        // actions finish.
                        observable.subscribe(LongResultIgnorer.INSTANCE, syncErrorHandler, timedAction);
                        return;
                    }
                }
            }
        }
    }
}
