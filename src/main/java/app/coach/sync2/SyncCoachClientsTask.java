package app.coach.sync2;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import d3.p;
import d3.x.t;
import rx.schedulers.Schedulers;

/**
 * Runs the coach-client sync steps and emits a single number. Only users with coaching features do
 * any work.
 */
public final class SyncCoachClientsTask extends SyncTask {
    public DownloadCoachClientsAction downloadCoachClients;
    public UserProfileManager userDetails;
    public SendUnsyncedCoachClientsAction sendUnsyncedCoachClients;
    public SendUpdatedCoachClientsAction sendUpdatedCoachClients;

    /**
     * Returns a Single. When the user has no coaching features it emits 0 straight away and
     * touches no action fields.
     */
    public d3.j<Number> syncCoachClients() {
        Integer value;
        CursorUtils.logBreadcrumb("Run ElriTecSyncTask");
        UserProfileManager userDetails = this.userDetails;
        // The injected fields must be set before this runs; a missing one throws at call time.
        if (userDetails == null) {
            o1.v.c.i.m("userDetails");
            throw null;
        }
        if (userDetails.hasCoachingFeatures()) {
            SyncClientCoaches syncClientCoaches = new SyncClientCoaches();
            d3.j create = new d3.j<>(syncClientCoaches);
            o1.v.c.i.d(create, "Single.create(SyncClientCoaches())");
            return create;
        }
        // Users without coaching features get 0, so callers always receive a value.
        value = Integer.valueOf(0);
        d3.j just = new d3.u.e.l<>(value);
        o1.v.c.i.d(just, "Single.just(0)");
        return just;
    }

    /**
     * Runs the three sync steps for one subscriber and reports to it when they finish or fail.
     */
    public final class SyncClientCoaches implements d3.j.f {

        public SyncClientCoaches() {
        }

        @Override
        public void call(Object o) {
            p subscriber = (p) o;
            TimedAction timedAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "coach client sync task finished");
            d3.j.f sendUnsyncedCoachClients = SyncCoachClientsTask.this.sendUnsyncedCoachClients;
            if (sendUnsyncedCoachClients == null) {
                o1.v.c.i.m("sendUnsyncedCoachClients");
                throw null;
            } else {
                // The global hook, when one is set, may replace each step before it is subscribed;
                // it is applied to every step in the same way.
                d3.t.g_2<d3.j.f, d3.j.f> hook = t.c;
                if (hook != null) {
                    sendUnsyncedCoachClients = hook.call(sendUnsyncedCoachClients);
                }
                d3.j.f sendUpdatedCoachClients = SyncCoachClientsTask.this.sendUpdatedCoachClients;
                if (sendUpdatedCoachClients == null) {
                    o1.v.c.i.m("sendUpdatedCoachClients");
                    throw null;
                } else {
                    hook = t.c;
                    if (hook != null) {
                        sendUpdatedCoachClients = hook.call(sendUpdatedCoachClients);
                    }
                    d3.j.f downloadCoachClients = SyncCoachClientsTask.this.downloadCoachClients;
                    if (downloadCoachClients == null) {
                        o1.v.c.i.m("downloadCoachClients");
                        throw null;
                    } else {
                        hook = t.c;
                        if (hook != null) {
                            downloadCoachClients = hook.call(downloadCoachClients);
                        }
                        Object unsyncedSync = CommonUtilsKt.toSingleObservable(sendUnsyncedCoachClients);
                        Object updatedSync = CommonUtilsKt.toSingleObservable(sendUpdatedCoachClients);
                        Object downloadSync = CommonUtilsKt.toSingleObservable(downloadCoachClients);
                        // The order is send new, send updated, then download. Local changes go up
                        // first, so the download's replace and delete do not overwrite edits that
                        // have not been sent.
                        Object[] objArr = new Object[]{unsyncedSync, updatedSync, downloadSync};
                        // The three Singles are concatenated, so each step starts only after the
                        // previous one succeeds. An error stops the steps that come after it.
                        d3.f observable = d3.f.b(d3.f.c(objArr));
                        // Both subscribing and observing run on the IO scheduler, so database and
                        // network work stays off the calling thread.
                        observable = observable.l(Schedulers.io());
                        observable = observable.h(Schedulers.io());
                        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(subscriber);
                        // Each step's value is ignored. Errors go to the subscriber through the
                        // error handler, and completion ends the timed action.
                        observable.k(LongResultIgnorer.INSTANCE, syncErrorHandler, timedAction);
                        return;
                    }
                }
            }
        }
    }
}
