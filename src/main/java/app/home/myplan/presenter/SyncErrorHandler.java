package app.home.myplan.presenter;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback for the pull-to-refresh sync; it only resets the view and drops the failure
 * details.
 */
public final class SyncErrorHandler extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {

  public SyncErrorHandler(HomeMyPlanPresenter presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override public Unit invoke(SyncWorker.SyncFailure value) {
    // Kotlin null check on the parameter; a null failure throws here before the view is touched.
    Intrinsics.e(value, "it");
    HomeMyPlanPresenter.requireView(this.presenter).showNothing();
    return Unit.INSTANCE;
  }

  public final HomeMyPlanPresenter presenter;
}
