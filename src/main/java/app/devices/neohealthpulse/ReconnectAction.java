/*
 * Handles each reconnect timer tick. While the controller reports an attempt in progress, it waits
 * and counts up to maxRetries. Otherwise it resets the count and calls connect().
 */
package app.devices.neohealthpulse;

import app.account.data.CursorUtils;

public class ReconnectAction implements rx.functions.Action1<Long> {

  public final HeartRateController controller;
  public final int maxRetries;

  public int retryCount;

  public ReconnectAction(HeartRateController controller) {
    this.controller = controller;
    // Math.ceil(6.0) is 6. If connecting stays true, ticks 1 to 6 raise retryCount to 6, and tick
    // 7 calls connect() anyway, about 31 seconds after scheduling.
    this.maxRetries = (int) Math.ceil(6.0);
    this.retryCount = 0;
  }

  @Override
  public void call(Long tick) {
    if (controller.connecting && retryCount < maxRetries) {
      // a connection attempt is still running -> wait, up to maxRetries ticks
      CursorUtils.logBreadcrumb("HeartRateController : reconnect : already connecting : " + retryCount);
      retryCount++;
    } else {
      CursorUtils.logBreadcrumb("HeartRateController : reconnect : start");
      // start a new connection attempt
      retryCount = 0;
      controller.connect();
    }
  }
}
