/*
 * Cancels the controller's pending reconnect timer when the GATT link disconnects, sets that field
 * to null so later checks see no timer, then forwards the event to the controller's stateListener.
 */
package app.devices.neohealthpulse;

import app.ble.gatt.GattConnection;

public class DisconnectListener implements GattConnection.DisconnectListener {

  public final HeartRateController controller;

  public DisconnectListener(HeartRateController controller) {
    this.controller = controller;
  }

  @Override
  public void onDisconnected() {
    if (this.controller.reconnectSubscription != null && !this.controller.reconnectSubscription.isUnsubscribed()) {
      this.controller.reconnectSubscription.unsubscribe();
      this.controller.reconnectSubscription = null;
    }

    this.controller.stateListener.onDisconnected();
  }
}
