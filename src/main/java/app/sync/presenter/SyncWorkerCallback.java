/*
 * Failure callback for a sync worker: after the non-null check it clears isSyncing, updates the
 * network view and restarts polling so the status refresh resumes.
 */
package app.sync.presenter;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncWorkerCallback extends Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
   public final SettingsPresenter presenter;

   public SyncWorkerCallback(SettingsPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Unit invoke(SyncWorker.SyncFailure it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Clearing the flag first lets the poll ticks started next refresh the status again.
      this.presenter.isSyncing = false;
      this.presenter.updateNetworkState();
      this.presenter.startPolling();
      return Unit.INSTANCE;
   }
}
