/*
 * Turns a Google Fit activity fetch into a sync result. When the fetch succeeds, the ACTIVITY
 * sync-finished event is posted on the bus and the fetched value is replaced by 0. A failed fetch
 * skips the post, and its error reaches the caller's subscriber.
 */
package app.sync.googlefit;

import rx.Single;

import app.fit.signin.GoogleFitActivityInteractor;
import app.sync4.SyncBus;
import app.sync4.SyncType;
import app.sync.task2.SyncTask;

import o1.v.c.Intrinsics;

public final class GoogleFitActivitySyncTask extends SyncTask {
    public GoogleFitActivityInteractor googleFitActivityInteractor;
    public SyncBus syncBus;

    public Single<Number> syncActivities() {
        GoogleFitActivityInteractor interactor = this.googleFitActivityInteractor;
        if (interactor != null) {
            // The post runs inside map, so it happens once for each successful emission, on every
            // subscription.
            Single mapped = interactor.fetchActivities().map(new rx.functions.Func1() {
                @Override
                public Object call(Object o) {
                    SyncBus bus = GoogleFitActivitySyncTask.this.syncBus;
                    if (bus == null) {
                        Intrinsics.m("sycBus");
                        throw null;
                    }
                    bus.postSyncFinished(SyncType.ACTIVITY);
                    return 0;
                }
            });
            Intrinsics.d(mapped, "googleFitActivityInterac…      0\n                }");
            return mapped;
        }
        Intrinsics.m("googleFitActivityInteractor");
        throw null;
    }
}
