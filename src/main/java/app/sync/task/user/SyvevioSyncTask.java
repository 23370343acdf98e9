/*
 * Runs MetricClearer and passes its result to a ClearPreloadAction labelled clean user meltato.
 * syvevioMapper must be set before call, or the task throws a NullPointerException before clearing
 * anything.
 */
package app.sync.task.user;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.cache.metric.MetricStore;
import app.cache.metric.writer.MetricClearer;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;

/**
 * Clears cached user body metrics under SyncType.SYVEVIO.
 */
public class SyvevioSyncTask extends SyncTask {

    public MetricStore syvevioMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean user meltato", SyncType.SYVEVIO);
        if (syvevioMapper == null) {
            throw null;
        }
        // The clearer's single is subscribed here, and the preload action forwards the outcome to
        // the sync subscriber.
        CommonUtilsKt.subscribeWithDefaults(new MetricClearer()
            .asSingle(), preload);
    }
}
