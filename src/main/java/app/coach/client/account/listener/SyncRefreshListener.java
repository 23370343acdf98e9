/*
 * On a swipe-to-refresh gesture, enqueues a sync of the coach's selected client through the
 * presenter's sync scheduler.
 */
package app.coach.client.account.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import o1.v.c.Intrinsics;

public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClientAccountFragment fragment;

    public SyncRefreshListener(ClientAccountFragment clientAccountFragment) {
        this.fragment = clientAccountFragment;
    }

    @Override
    public final void onRefresh() {
        // The scheduler is read from the presenter on each gesture. If it is still unset, the
        // gesture ends in a NullPointerException and no sync is enqueued.
        SyncTaskScheduler syncTaskScheduler = this.fragment.getPresenter().syncWorkerManager;
        if (syncTaskScheduler != null) {
            // The scheduler receives the sync type's string form, not the enum constant.
            syncTaskScheduler.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
        } else {
            Intrinsics.m("syncWorkerManager");
            throw null;
        }
    }
}
