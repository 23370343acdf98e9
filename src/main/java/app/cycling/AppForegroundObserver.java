package app.cycling;

import androidx.work.WorkInfo;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Records a sync as coming from the app returning to the foreground.
 */
public final class AppForegroundObserver extends Lambda<Unit> implements Function1<WorkInfo, Unit> {

  public AppForegroundObserver(HomePresenter fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(WorkInfo value) {
    Intrinsics.e(value, "info");
    // Only the RUNNING state is tracked. There is no visibility check here, unlike the manual plan
    // observer.
    if (value.getState() == WorkInfo.State.RUNNING) {
      // Track sync action when the app came from background
      AnalyticsTracker analyticsInteractor = this.fragment.analyticsTracker;
      if (analyticsInteractor != null) {
        analyticsInteractor.trackSyncMethod("app_from_background");
      } else {
        Intrinsics.m("analyticsInteractor");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }

  public final HomePresenter fragment;
}
