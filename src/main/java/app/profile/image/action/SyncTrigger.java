/*
 * Final step of ProfileImageUploader's chain: it enqueues a FULL_SYNC task on the uploader's
 * scheduler and replaces the save result with true.
 */
package app.profile.image.action;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import rx.functions.Func1;

import o1.v.c.Intrinsics;

/**
 * Schedules a full sync once the user has been saved.
 */
public final class SyncTrigger<T, R> implements Func1 {
    public final ProfileImageUploader uploader;

    @Override
    public Object call(Object o) {
        Integer result = (Integer) o;
        SyncTaskScheduler syncWorkerManager = uploader.syncWorkerManager;
        // A null scheduler throws inside map, so the upload chain ends in an error after the user
        // has already been saved.
        if (syncWorkerManager == null) {
            Intrinsics.m("syncWorkerManager");
            throw null;
        }
        syncWorkerManager.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType());
        return true;
    }

    public SyncTrigger(ProfileImageUploader uploader) {
        this.uploader = uploader;
    }

}
