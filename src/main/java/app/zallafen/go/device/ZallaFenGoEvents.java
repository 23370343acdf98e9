package app.zallafen.go.device;

import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import app.sleep.service.SyncController;

/**
 * Relays sync callbacks through static subjects, so all instances share the same streams.
 */
public class ZallaFenGoEvents extends SyncController {

  public static final d3.z.a<Void> startSubject = d3.z.a.q();
  public static final d3.z.a<Void> stopSubject = d3.z.a.q();
  public static final d3.z.a<Integer> statusSubject = d3.z.a.q();
  public static final d3.z.a<DailySummary> dataSubject = d3.z.a.q();
  public static final d3.z.a<SleepSummary> packetSubject = d3.z.a.q();
  public static final d3.z.a<Void> disconnectSubject = d3.z.a.q();

  static {
    // Creates a subject that is not stored.
    d3.z.a.q();
  }

  @Override public void startSync() {
    startSubject.h.a(null);
  }

  @Override public void addActivity(DailySummary dailySummary) {
    dataSubject.h.a(dailySummary);
  }

  @Override public void addDetailedActivity(SleepSummary sleepSummary) {
    packetSubject.h.a(sleepSummary);
  }

  @Override public void finishSync() {
    stopSubject.h.a(null);
  }

  @Override public void disconnect() {
    disconnectSubject.h.a(null);
  }

  @Override public void updateProgress(Integer progress) {
    statusSubject.h.a(progress);
  }

  @Override public void clearQueue() {
    // Clearing the queue emits on the disconnect subject, so sync-done subscribers fire for both.
    disconnectSubject.h.a(null);
  }

  @Override public d3.r subscribeActivities(d3.t.b<DailySummary> action) {
    return subscribeRelay(dataSubject, action);
  }

  @Override public d3.r subscribeDetailedActivities(d3.t.b<SleepSummary> action) {
    return subscribeRelay(packetSubject, action);
  }

  /**
   * Sync done is signalled by disconnect or clear queue, not by finishSync.
   */
  @Override public d3.r subscribeSyncDone(d3.t.b action) {
    return subscribeRelay(disconnectSubject, action);
  }
}
