/*
 * Starts a full fitness sync when the user pulls to refresh on the Me screen, and feeds its
 * progress back into the account presenter. onRefresh builds three callbacks bound to the
 * presenter and enqueues the sync through the presenter's scheduler. It then hands the resulting
 * WorkInfo LiveData and the callbacks to a WorkInfoObserver that is tied to the fragment's view
 * lifecycle.
 */
package app.home.me;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.LiveData;

import app.core.util.WorkInfoObserver;
import app.sync.worker.SyncTaskScheduler;
import g.a.b.a.a.f.d.account.AccountPresenter;
import g.a.b.a.a.f.d.account.ManualSyncStateListener;
import g.a.b.a.a.f.d.account.SyncResultHandler;
import g.a.b.a.a.f.d.account.ViewRefreshAction;
import app.sync.flow.FitnessSyncType;
import kotlin.jvm.internal.Intrinsics;

public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MeFragment meFragment;

    public SyncRefreshListener(MeFragment meFragment) {
        this.meFragment = meFragment;
    }

    @Override
    public final void onRefresh() {
        AccountPresenter presenter = meFragment.getPresenter();
        ViewRefreshAction viewRefreshAction = new ViewRefreshAction(presenter);
        SyncResultHandler syncResultHandler = new SyncResultHandler(presenter);
        ManualSyncStateListener manualSyncStateListener = new ManualSyncStateListener(presenter);
        // The scheduler is injected into the presenter. If it was never set, the refresh fails
        // with an UninitializedPropertyAccessException instead of enqueueing anything.
        SyncTaskScheduler syncWorkerManager = presenter.syncWorkerManager;
        if (syncWorkerManager != null) {
            // The trailing null and 2 are passed straight to buildSyncTask; their meaning is
            // defined there.
            // Observed for the fragment's view; the observer detaches itself at the sync's end state.
            LiveData workInfos = syncWorkerManager.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType());
            workInfos.observe(meFragment.getViewLifecycleOwner(), new WorkInfoObserver(workInfos, viewRefreshAction, syncResultHandler, manualSyncStateListener));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syncWorkerManager");
        throw null;
    }

}
