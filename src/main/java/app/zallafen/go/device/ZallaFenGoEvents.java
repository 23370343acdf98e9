/*
 * Connects the generic sync controller to Rx: each callback pushes an item into one of the static
 * publish subjects, and listeners attach through the subscribe methods. Because the subjects are
 * static, every instance shares them. As publish subjects, they deliver only the items emitted
 * after a listener subscribes.
 */
package app.zallafen.go.device;

import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import app.sleep.service.SyncController;

public class ZallaFenGoEvents extends SyncController {

  public static final rx.subjects.PublishSubject<Void> startSubject = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<Void> stopSubject = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<Integer> statusSubject = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<DailySummary> dataSubject = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<SleepSummary> packetSubject = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<Void> disconnectSubject = rx.subjects.PublishSubject.create();

  static {
    rx.subjects.PublishSubject.create();
  }

  @Override public void startSync() {
    startSubject.onNext(null);
  }

  @Override public void addActivity(DailySummary dailySummary) {
    dataSubject.onNext(dailySummary);
  }

  @Override public void addDetailedActivity(SleepSummary sleepSummary) {
    packetSubject.onNext(sleepSummary);
  }

  @Override public void finishSync() {
    stopSubject.onNext(null);
  }

  @Override public void disconnect() {
    disconnectSubject.onNext(null);
  }

  @Override public void updateProgress(Integer progress) {
    statusSubject.onNext(progress);
  }

  /**
   * This emits on the same subject as disconnect, so listeners registered through
   * subscribeSyncDone also fire when the queue is cleared.
   */
  @Override public void clearQueue() {
    disconnectSubject.onNext(null);
  }

  @Override public rx.Subscription subscribeActivities(rx.functions.Action1<DailySummary> action) {
    return subscribeIo(dataSubject, action);
  }

  @Override public rx.Subscription subscribeDetailedActivities(rx.functions.Action1<SleepSummary> action) {
    return subscribeIo(packetSubject, action);
  }

  /**
   * Sync-done listeners receive the disconnect subject; the subject that finishSync emits on has
   * no subscribe method in this class.
   */
  @Override public rx.Subscription subscribeSyncDone(rx.functions.Action1 action) {
    return subscribeIo(disconnectSubject, action);
  }
}
