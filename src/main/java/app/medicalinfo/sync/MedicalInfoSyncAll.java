package app.medicalinfo.sync;

import app.account.data.CursorUtils;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import o1.v.c.i;
import rx.schedulers.Schedulers;
import app.common.util.CommonUtilsKt;

/**
 * Runs the four medical info sync tasks as one job and reports to the subscriber when all of them
 * finish.
 */
public final class MedicalInfoSyncAll<T> implements d3.j.f {
    public final SyncTasks tasks;

    public MedicalInfoSyncAll(SyncTasks syncTasks) {
        this.tasks = syncTasks;
    }

    @Override
    public void call(Object obj) {
        d3.p subscriber = (d3.p) obj;

        SyncTasks syncTasks = this.tasks;

        i.d(subscriber, "it");
        // A missing task holder fails at once with a null pointer instead of starting a partial
        // sync.
        if (syncTasks == null) {
            throw null;
        }
        CursorUtils.logBreadcrumb("Run medical info sync task");
        d3.j.f sendDeleted = syncTasks.sendDeletedMedicalInfo;
        if (sendDeleted == null) {
            // Each task must be injected before the sync runs; a missing one fails here and names
            // the field.
            i.m("sendDeletedMedicalInfo");
            throw null;
        }
        // Each task passes through the global creation hook, if one is set
        d3.t.g_2<d3.j.f, d3.j.f> deletedHook = d3.x.t.c;
        d3.j.f deletedTask = deletedHook != null ? deletedHook.call(sendDeleted) : sendDeleted;
        d3.j.f sendUnsynced = syncTasks.sendUnsyncedMedicalInfo;
        if (sendUnsynced == null) {
            i.m("sendUnsyncedMedicalInfo");
            throw null;
        }
        d3.t.g_2<d3.j.f, d3.j.f> unsyncedHook = d3.x.t.c;
        d3.j.f unsyncedTask = unsyncedHook != null ? unsyncedHook.call(sendUnsynced) : sendUnsynced;
        d3.j.f sendUpdated = syncTasks.sendUpdatedMedicalInfo;
        if (sendUpdated == null) {
            i.m("sendUpdatedMedicalInfo");
            throw null;
        }
        d3.t.g_2<d3.j.f, d3.j.f> updatedHook = d3.x.t.c;
        d3.j.f updatedTask = updatedHook != null ? updatedHook.call(sendUpdated) : sendUpdated;
        d3.j.f download = syncTasks.downloadMedicalInfo;
        if (download == null) {
            i.m("downloadMedicalInfo");
            throw null;
        }
        d3.t.g_2<d3.j.f, d3.j.f> downloadHook = d3.x.t.c;
        d3.j.f downloadTask = downloadHook != null ? downloadHook.call(download) : download;
        // The four singles are concatenated in array order, so deletes go first, then new rows,
        // then updates, then the download. A local delete is therefore sent before the server copy
        // is pulled back down.
        d3.f merged = d3.f.b(d3.f.c(new Object[]{
            CommonUtilsKt.toSingleObservable(deletedTask),
            CommonUtilsKt.toSingleObservable(unsyncedTask),
            CommonUtilsKt.toSingleObservable(updatedTask),
            CommonUtilsKt.toSingleObservable(downloadTask)
        }))
            .l(Schedulers.io())
            .h(Schedulers.io());
        // Per-task counts are dropped; only completion or an error reaches the subscriber.
        d3.t.b onNext = NoOpLongAction.instance;
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        TimedAction sync4Action = new TimedAction<>(subscriber, "medical info sync task finished");
        merged.k(onNext, errorHandler, sync4Action);
    }
}
