package app.home.myplan.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.view.ViewUtils;
import app.home.myplan.presenter.HomeMyPlanPresenter;
import app.home.myplan.presenter.ManualPlanWorkObserver;
import app.home.myplan.presenter.PlanRefreshCompleteAction;
import app.home.myplan.presenter.SyncErrorHandler;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import o1.v.c.Intrinsics;

/**
 * Pull-to-refresh handler that starts watching a full sync and wires up the complete, error and
 * work-state callbacks.
 */
public final class PlanSwipeRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {

  public PlanSwipeRefreshListener(MyPlanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onRefresh() {
    HomeMyPlanPresenter presenter = this.fragment.getPresenter();
    SyncTaskScheduler syncTaskScheduler = presenter.habitsRepository;
    if (syncTaskScheduler != null) {
      // The trailing 2 is a default-argument mask, so the null passed before it is replaced by the
      // scheduler's default.
      app.common.util.CommonUtilsKt.subscribeWithHandlers(
          syncTaskScheduler.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType()),
          new PlanRefreshCompleteAction(presenter),
          new SyncErrorHandler(presenter),
          new ManualPlanWorkObserver(presenter));
    } else {
      // Reports the uninitialized injected scheduler; the throw null after it never runs.
      Intrinsics.m("syncWorkerManager");
      throw null;
    }
  }

  public final MyPlanFragment fragment;
}
