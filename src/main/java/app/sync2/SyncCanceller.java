package app.sync2;

import android.content.Context;

import androidx.work.WorkManager;

import rx.Single;

import app.auth.AuthProvider;
import app.sync.worker.SyncPolicy;
import app.sync.worker.SyncTaskScheduler;
import app.sync3.DataSource;

import o1.v.c.Intrinsics;

public class SyncCanceller implements AuthProvider {
    public DataSource profile;
    public SyncTaskScheduler syncTaskScheduler;

    @Override
    public Single logout() {
        // Cancels the default unique sync work before signing out, so a queued sync cannot run
        // alongside this call; throws when the scheduler has no context yet.
        Context context = syncTaskScheduler.context;
        if (context != null) {
            WorkManager.getInstance(context).cancelUniqueWork(SyncPolicy.DEFAULT.getType());
            return profile.hardClean();
        }
        Intrinsics.m("context");
        throw null;
    }
}
