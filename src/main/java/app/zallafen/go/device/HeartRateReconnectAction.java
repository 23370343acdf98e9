/*
 * Run on each tick of the heart-rate controller's reconnect timer, this action waits out an
 * ongoing connect or activation, stops the timer once the sensor is connected, or else starts a
 * fresh connection. Its retry counters belong to this instance, and startReconnectTimer creates a
 * new instance for every timer, so the counts start at zero each time.
 */
package app.zallafen.go.device;

import app.account.data.CursorUtils;

public class HeartRateReconnectAction implements rx.functions.Action1 {
  public final int maxConnectRetries;
  public final int maxActivateRetries;
  public int connectRetries;
  public int activateRetries;
  public final ZallaFenGoHeartRateController controller;

  public HeartRateReconnectAction(ZallaFenGoHeartRateController heartRateController) {
    controller = heartRateController;
    maxConnectRetries = (int) Math.ceil(6.0); // about 30 seconds to search the sensor
    maxActivateRetries = (int) Math.ceil(9.0); // about 45 seconds to activate measuring
    connectRetries = 0;
    activateRetries = 0;
  }

  /**
   * When a counter reaches its limit, its branch is skipped. For example, on the seventh tick
   * while still connecting, with neither activation nor connection under way, control falls
   * through and restarts the connection.
   */
  @Override public void call(Object tick) {
    if (controller.connecting && connectRetries < maxConnectRetries) {
      CursorUtils.logBreadcrumb("HeartRateController : reconnect : already connecting : " + connectRetries);
      connectRetries++;

      return;
    } else if (controller.activatingMeasurement && activateRetries < maxActivateRetries) {
      CursorUtils.logBreadcrumb("HeartRateController : reconnect : already activating measuring : " + activateRetries);
      activateRetries++;

      return;
    } else if (controller.connected) {
      CursorUtils.logBreadcrumb("HeartRateController : reconnect : connection ready");
      controller.stopReconnectTimer();

      return;
    }

    CursorUtils.logBreadcrumb("HeartRateController : reconnect : start");
    connectRetries = 0;
    activateRetries = 0;
    controller.enableBluetoothThenConnect();
  }
}
