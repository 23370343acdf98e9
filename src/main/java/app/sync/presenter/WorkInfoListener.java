/*
 * Work state callback that acts only on the RUNNING state, marking the presenter as syncing, which
 * pauses status refreshes in polling, and tracking a "manual_settings" sync method with analytics.
 */
package app.sync.presenter;

import androidx.work.WorkInfo;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkInfoListener extends Lambda<Unit> implements Function1<WorkInfo, Unit> {
   public final SettingsPresenter presenter;

   public WorkInfoListener(SettingsPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Unit invoke(WorkInfo it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Any other state changes nothing here; isSyncing is cleared elsewhere, by
      // SyncWorkerCallback or ResyncAction.
      if (it.getState() == WorkInfo.State.RUNNING) {
         this.presenter.isSyncing = true;
         AnalyticsTracker analyticsInteractor = this.presenter.analyticsInteractor;
         if (analyticsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
         }
         analyticsInteractor.trackSyncMethod("manual_settings");
      }
      return Unit.INSTANCE;
   }
}
