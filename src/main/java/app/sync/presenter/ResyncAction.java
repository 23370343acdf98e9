/*
 * No-argument callback that clears the presenter's syncing flag, updates the network view and
 * restarts status polling, the same steps SyncWorkerCallback takes on failure.
 */
package app.sync.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResyncAction extends Lambda<Unit> implements Function0<Unit> {
   public final SettingsPresenter presenter;

   public ResyncAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Unit invoke() {
      this.presenter.isSyncing = false;
      this.presenter.updateNetworkState();
      this.presenter.startPolling();
      return Unit.INSTANCE;
   }
}
