/*
 * Runs when the first Single in syncClubAndCoachData is subscribed. It connects that subscriber to
 * five sync bus subjects and then enqueues a coach selected client sync. Bus errors fail the
 * subscriber through EventForwarder, and a finished sync state completes it through
 * SyncCancelListener. The cancel, progress and complete subjects go to SubscriberCallbackAction
 * with selector values 0, 1 and 2.
 */
package app.coach.sync;

import rx.Single;
import rx.SingleSubscriber;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;

import unnamed.SubscriberCallbackAction;

public final class SyncSubscribeAction<T> implements Single.OnSubscribe {

    @Override
    public void call(Object value) {
        SingleSubscriber subscriber = (SingleSubscriber) value;
        coordinator.getSyncBus().subscribe(SyncBus.errorSubject, new app.coach.sync.EventForwarder(subscriber));
        coordinator.getSyncBus().subscribe(SyncBus.cancelSubject, new SubscriberCallbackAction<>(0, subscriber));
        coordinator.getSyncBus().subscribe(SyncBus.progressSubject, new SubscriberCallbackAction<>(1, subscriber));
        coordinator.getSyncBus().subscribe(SyncBus.completeSubject, new SubscriberCallbackAction<>(2, subscriber));
        coordinator.getSyncBus().subscribe(SyncBus.syncStateSubject, new app.coach.sync.SyncCancelListener(subscriber));
        // Enqueued only after all five subscriptions are in place, so events from this sync can
        // reach the subscriber.
        coordinator.syncWorkerManager.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
    }

    public SyncSubscribeAction(ClubSwitchCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public final ClubSwitchCoordinator coordinator;
}
