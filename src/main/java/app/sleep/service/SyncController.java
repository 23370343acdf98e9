/*
 * Bridges the packet layer and the service. SyncState calls addActivity, addDetailedActivity,
 * updateProgress, disconnect and finishSync, and the service subscribes to the activity,
 * detailed-activity and sync-done streams.
 */
package app.sleep.service;

import app.core.util.SingleRunner;
import app.sleep.model.DailySummary;
import app.sleep.model.SleepSummary;
import rx.Subscription;
import rx.functions.Action1;

public abstract class SyncController extends SingleRunner {

    public abstract void startSync();

    public abstract void addActivity(DailySummary activity);

    public abstract void addDetailedActivity(SleepSummary activity);

    public abstract void finishSync();

    public abstract void updateProgress(Integer progress);

    public abstract void disconnect();


    public abstract void clearQueue();


    public abstract Subscription subscribeActivities(Action1<DailySummary> onNext);

    public abstract Subscription subscribeDetailedActivities(Action1<SleepSummary> onNext);

    public abstract Subscription subscribeSyncDone(Action1 onDone);
}
