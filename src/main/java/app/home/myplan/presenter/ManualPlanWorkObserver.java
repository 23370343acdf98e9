package app.home.myplan.presenter;

import androidx.work.WorkInfo;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Watches the pull-to-refresh sync work and records it as a manual sync in analytics.
 */
public final class ManualPlanWorkObserver extends Lambda<Unit> implements Function1<WorkInfo, Unit> {

  public ManualPlanWorkObserver(HomeMyPlanPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override public Unit invoke(WorkInfo value) {
    WorkInfo info = value;
    Intrinsics.e(info, "it");
    // Tracks only while the work is RUNNING and the screen is visible, so other states or a hidden
    // screen log nothing.
    if (info.getState() == WorkInfo.State.RUNNING
        && HomeMyPlanPresenter.requireView(this.presenter).isVisible()) {
      // Track sync action for plan refresh
      AnalyticsTracker analyticsInteractor = this.presenter.analyticsInteractor;
      if (analyticsInteractor != null) {
        analyticsInteractor.trackSyncMethod("manual_my_plan");
      } else {
        // Reports the uninitialized injected field; the throw null after it never runs.
        Intrinsics.m("analyticsInteractor");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }

  public final HomeMyPlanPresenter presenter;
}
