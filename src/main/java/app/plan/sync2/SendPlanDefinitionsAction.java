/*
 * Runs the three plan sync actions held in its fields as one job on the io scheduler. call checks
 * the fields in order and throws on the first unset one, before anything is subscribed. Values
 * emitted by the actions are discarded. Only completion, through TimedAction, or the first error,
 * through SyncErrorHandler, reaches the caller's subscriber.
 */
package app.plan.sync2;

import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

import rx.schedulers.Schedulers;

public final class SendPlanDefinitionsAction implements Single.OnSubscribe {
    public DeletedElraLorSyncAction sendDeletedPlanDefinitions;
    public UnsyncedElraLorSyncAction sendUnSyncedPlanDefinitions;
    public UserElraLorSyncAction sendUpdatedPlanDefinitions;

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
        if (sendDeletedPlanDefinitions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendDeletedPlanDefinitions");
            throw null;
        }
        Single deleted = Single.create(sendDeletedPlanDefinitions);
        if (sendUnSyncedPlanDefinitions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendUnSyncedPlanDefinitions");
            throw null;
        }
        Single unsynced = Single.create(sendUnSyncedPlanDefinitions);
        if (sendUpdatedPlanDefinitions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendUpdatedPlanDefinitions");
            throw null;
        }
        Single updated = Single.create(sendUpdatedPlanDefinitions);

        // Runs the three syncs one after another.
        Observable sends = Single.concat(deleted, unsynced, updated)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);
        // TimedAction is the onCompleted callback here, so it runs only after all three actions
        // have finished.
        TimedAction onCompleted = new TimedAction(singleSubscriber, "user plan definitions sent");
        sends.subscribe(
                IgnoreLong.INSTANCE,
                errorHandler,
                onCompleted);
    }
}
