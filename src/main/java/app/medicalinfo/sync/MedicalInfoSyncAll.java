/*
 * Runs the whole medical info sync as one Single source. On subscription it takes the four tasks
 * from SyncTasks, passes each through RxJava's creation hook, turns each into an Observable and
 * concatenates them. Sends of deleted, unsynced and updated rows and then the download therefore
 * run strictly one after another. Emitted values are ignored; completion goes to TimedAction and
 * the first error to SyncErrorHandler, both wrapping the caller's subscriber.
 */
package app.medicalinfo.sync;

import app.account.data.CursorUtils;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;
import app.common.util.CommonUtilsKt;

public final class MedicalInfoSyncAll<T> implements rx.Single.OnSubscribe {
    /**
     * Holder of the four task instances. Each is read at subscribe time, and a missing one throws
     * before any task starts.
     */
    public final SyncTasks tasks;

    public MedicalInfoSyncAll(SyncTasks syncTasks) {
        this.tasks = syncTasks;
    }

    @Override
    public void call(Object obj) {
        rx.SingleSubscriber subscriber = (rx.SingleSubscriber) obj;

        SyncTasks syncTasks = this.tasks;

        Intrinsics.checkNotNullExpressionValue(subscriber, "it");
        if (syncTasks == null) {
            throw null;
        }
        // Logged once per subscription, before any task is prepared.
        CursorUtils.logBreadcrumb("Run medical info sync task");
        rx.Single.OnSubscribe sendDeleted = syncTasks.sendDeletedMedicalInfo;
        if (sendDeleted == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendDeletedMedicalInfo");
            throw null;
        }
        // Each task passes through the global creation hook, if one is set
        rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> deletedHook = rx.plugins.RxJavaHooks::onCreate;
        // onCreate may return a wrapped source, and the returned value, not the raw task, is what
        // gets subscribed. The same holds for the other three tasks.
        rx.Single.OnSubscribe deletedTask = deletedHook != null ? deletedHook.call(sendDeleted) : sendDeleted;
        rx.Single.OnSubscribe sendUnsynced = syncTasks.sendUnsyncedMedicalInfo;
        if (sendUnsynced == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendUnsyncedMedicalInfo");
            throw null;
        }
        rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> unsyncedHook = rx.plugins.RxJavaHooks::onCreate;
        rx.Single.OnSubscribe unsyncedTask = unsyncedHook != null ? unsyncedHook.call(sendUnsynced) : sendUnsynced;
        rx.Single.OnSubscribe sendUpdated = syncTasks.sendUpdatedMedicalInfo;
        if (sendUpdated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendUpdatedMedicalInfo");
            throw null;
        }
        rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> updatedHook = rx.plugins.RxJavaHooks::onCreate;
        rx.Single.OnSubscribe updatedTask = updatedHook != null ? updatedHook.call(sendUpdated) : sendUpdated;
        rx.Single.OnSubscribe download = syncTasks.downloadMedicalInfo;
        if (download == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadMedicalInfo");
            throw null;
        }
        rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> downloadHook = rx.plugins.RxJavaHooks::onCreate;
        rx.Single.OnSubscribe downloadTask = downloadHook != null ? downloadHook.call(download) : download;
        // concat subscribes to the next task only after the previous one completes. For example, a
        // failure in the deleted step means the unsynced, updated and download steps never run.
        rx.Observable merged = rx.Observable.concat((rx.Observable) rx.Observable.from(new rx.Observable[]{
            CommonUtilsKt.toSingleObservable(deletedTask),
            CommonUtilsKt.toSingleObservable(unsyncedTask),
            CommonUtilsKt.toSingleObservable(updatedTask),
            CommonUtilsKt.toSingleObservable(downloadTask)
        }))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io());
        // Per-task results are discarded; only completion and errors reach the subscriber.
        rx.functions.Action1 onNext = NoOpLongAction.instance;
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        // Called when all four tasks have completed, and reports to the subscriber with this
        // label.
        TimedAction sync4Action = new TimedAction<>(subscriber, "medical info sync task finished");
        merged.subscribe(onNext, errorHandler, sync4Action);
    }
}
