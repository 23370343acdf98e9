package app.cycling;

import app.core.view.ViewUtils;
import app.sync.googlefit.GoogleFitActivitySyncTask;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On a sync failure caused by TIME_LIMIT or HIGH_LOAD, starts a separate Google Fit activity sync.
 */
public final class SyncLimitHandler extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {

  public SyncLimitHandler(HomePresenter fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override public Unit invoke(SyncWorker.SyncFailure value) {
    SyncWorker.SyncFailure failure = value;
    Intrinsics.e(failure, "it");
    // Failures for any other reason are ignored.
    if (failure.getReason() == SyncWorker.SyncFailure.SyncFailureReason.TIME_LIMIT
        || failure.getReason() == SyncWorker.SyncFailure.SyncFailureReason.HIGH_LOAD) {
      GoogleFitActivitySyncTask googleFitSyncTask = this.fragment.userPreferences;
      if (googleFitSyncTask != null) {
        // Fire-and-forget on IO schedulers; its result and errors are not handled here.
        ViewUtils.subscribeAndForget(
           ViewUtils.applyIoSchedulers(googleFitSyncTask.syncActivities()));
      } else {
        Intrinsics.m("googleFitSyncTask");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }

  public final HomePresenter fragment;
}
