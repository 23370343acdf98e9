package app.android.features.zallafen.domain.model.tracker.device.one;

import d3.r;

import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import app.sleep.service.SyncController;

/**
 * Relays sync callbacks onto static subjects shared by all instances.
 */
public class ZallaFenOneEvents extends SyncController {
    public static final d3.z.a<Void> clearQueueEvent = d3.z.a.q();
    public static final d3.z.a<Void> connectEvent = d3.z.a.q();
    public static final d3.z.a<Integer> rssiEvent = d3.z.a.q();
    public static final d3.z.a<SleepSummary> stateEvent = d3.z.a.q();
    public static final d3.z.a<DailySummary> dataEvent = d3.z.a.q();
    public static final d3.z.a<Void> resetEvent = d3.z.a.q();

    static {
        // created but never kept
        d3.z.a.q();
    }

    @Override
    public void startSync() {
        // Starting a sync fires the clearQueue subject, not connect.
        clearQueueEvent.h.a(null);
    }

    @Override
    public void addActivity(DailySummary activity) {
        dataEvent.h.a(activity);
    }

    @Override
    public void addDetailedActivity(SleepSummary activity) {
        stateEvent.h.a(activity);
    }

    @Override
    public void finishSync() {
        // Finishing a sync emits on connectEvent.
        connectEvent.h.a(null);
    }

    @Override
    public void disconnect() {
        // disconnect and clearQueue both emit resetEvent, which is what subscribeSyncDone listens
        // to, so either one counts as sync done.
        resetEvent.h.a(null);
    }

    @Override
    public void updateProgress(Integer progress) {
        // Progress values travel on the subject named rssiEvent.
        rssiEvent.h.a(progress);
    }

    @Override
    public void clearQueue() {
        resetEvent.h.a(null);
    }

    @Override
    public r subscribeActivities(d3.t.b<DailySummary> action) {
        return subscribe(dataEvent, action);
    }

    @Override
    public r subscribeDetailedActivities(d3.t.b<SleepSummary> action) {
        return subscribe(stateEvent, action);
    }

    @Override
    public r subscribeSyncDone(d3.t.b action) {
        return subscribe(resetEvent, action);
    }
}
