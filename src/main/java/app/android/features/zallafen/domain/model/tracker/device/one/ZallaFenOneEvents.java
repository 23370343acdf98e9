/*
 * Relays sync lifecycle calls onto static RxJava PublishSubjects so other components can observe
 * them. Each override emits on one subject, and the subscribe methods attach actions through the
 * inherited subscribe helper. Because the subjects are static, every instance shares them. As
 * PublishSubjects, they deliver only items emitted after an action has subscribed.
 */
package app.android.features.zallafen.domain.model.tracker.device.one;

import rx.Subscription;

import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import app.sleep.service.SyncController;

public class ZallaFenOneEvents extends SyncController {
    public static final rx.subjects.PublishSubject<Void> clearQueueEvent = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Void> connectEvent = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Integer> rssiEvent = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<SleepSummary> stateEvent = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<DailySummary> dataEvent = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Void> resetEvent = rx.subjects.PublishSubject.create();

    static {
        // created but never kept
        rx.subjects.PublishSubject.create();
    }

    @Override
    public void startSync() {
        // Void subjects carry no payload, so null is emitted purely as the signal.
        clearQueueEvent.onNext(null);
    }

    @Override
    public void addActivity(DailySummary activity) {
        dataEvent.onNext(activity);
    }

    @Override
    public void addDetailedActivity(SleepSummary activity) {
        stateEvent.onNext(activity);
    }

    @Override
    public void finishSync() {
        connectEvent.onNext(null);
    }

    @Override
    public void disconnect() {
        // Both disconnect and clearQueue emit on resetEvent, so an action registered through
        // subscribeSyncDone fires for either call.
        resetEvent.onNext(null);
    }

    @Override
    public void updateProgress(Integer progress) {
        // The Integer is passed through unchanged, so subscribers receive exactly the progress
        // value given here.
        rssiEvent.onNext(progress);
    }

    @Override
    public void clearQueue() {
        resetEvent.onNext(null);
    }

    @Override
    public Subscription subscribeActivities(rx.functions.Action1<DailySummary> action) {
        return subscribe(dataEvent, action);
    }

    @Override
    public Subscription subscribeDetailedActivities(rx.functions.Action1<SleepSummary> action) {
        return subscribe(stateEvent, action);
    }

    @Override
    public Subscription subscribeSyncDone(rx.functions.Action1 action) {
        return subscribe(resetEvent, action);
    }
}
