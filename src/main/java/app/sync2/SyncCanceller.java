package app.sync2;

import android.content.Context;

import androidx.work.WorkManager;

import rx.Single;

import app.auth.AuthProvider;
import app.sync.worker.SyncPolicy;
import app.sync.worker.SyncTaskScheduler;
import app.mobile.common.domain.profile.Profile;

import o1.v.c.Intrinsics;

public class SyncCanceller implements AuthProvider {
    public Profile profile;
    public SyncTaskScheduler syncTaskScheduler;

    @Override
    public Single logout() {
        // Cancels the default unique sync work before signing out, so a queued sync cannot run
        // alongside this call; throws when the scheduler has no context yet.
        Context context = syncTaskScheduler.context;
        if (context != null) {
            WorkManager.getInstance(context).cancelUniqueWork(SyncPolicy.DEFAULT.getType());
            return profile.logout();
        }
        Intrinsics.m("context");
        throw null;
    }
}
