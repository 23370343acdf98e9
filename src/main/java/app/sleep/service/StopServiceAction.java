package app.sleep.service;

import app.ble.gatt.GattConnection.DisconnectListener;

/**
 * Shuts the sync service down once the connection has been closed.
 */
public class StopServiceAction implements DisconnectListener {
  public final SyncCompleteAction handler;

  public StopServiceAction(SyncCompleteAction handler) {
    this.handler = handler;
  }

  @Override public void onDisconnected() {
    // Dependencies are injected first so the controller and subscriptions exist before use.
    handler.service.injectDependencies();
    handler.service.syncController.clearQueue();
    handler.service.subscriptions.unsubscribe();
    // Queue cleared and subscriptions dropped before stopping, so no pending work outlives the
    // service.
    handler.service.stopSelf();
  }
}
