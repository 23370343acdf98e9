/*
 * Runs the syvevio definition sync step behind SyncPermissionInteractor's progress tracker check,
 * logging a breadcrumb for either outcome, and then reports 0L to the subscriber.
 */
package app.core.view;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the syvevio definition sync when permitted, but succeeds immediately either way.
 */
public final class SyvevioSyncSubscriber<T> implements Single.OnSubscribe {

    public final SyvevioSyncData task;

    public SyvevioSyncSubscriber(SyvevioSyncData task) {
        this.task = task;
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;

        if (task.syncPermissionInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncPermissionInteractor");
            throw null;
        }
        if (task.syncPermissionInteractor.canSyncProgressTracker()) {
            CursorUtils.logBreadcrumb("Run syvevio definition sync task");
            // If this call throws, the exception leaves call and onSuccess below is not reached.
            CoroutineHelpers.runBlocking(null, new SyvevioSyncCoroutine(this, null), 1, null);
        } else {
            CursorUtils.logBreadcrumb("Run syvevio definition sync task -- SKIPPED");
        }
        // Success carries 0L whether or not the sync ran, so downstream code cannot tell a skipped
        // run from a completed one.
        subscriber.onSuccess(0L);
    }
}
