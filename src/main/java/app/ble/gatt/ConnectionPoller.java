/*
 * Polls the controller until Bluetooth is enabled and reports true to the subscriber, or reports
 * false once the retries run out; the caller must start the first run, and each retry reposts this
 * same instance on the handler.
 */
package app.ble.gatt;

import android.os.Handler;

import rx.SingleSubscriber;

public final class ConnectionPoller implements Runnable {

    public int attempts;

    public final SingleSubscriber callback;
    public final Handler handler;
    public final BluetoothController checker;

    public ConnectionPoller(BluetoothController checker,
                            SingleSubscriber callback, Handler handler) {
        this.checker = checker;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (checker.isBluetoothEnabled()) {
            callback.onSuccess(Boolean.TRUE);
        } else if (attempts == 10) {
            callback.onSuccess(Boolean.FALSE);
        } else {
            // check again in 500 ms
            handler.postDelayed(this, 500L);
            attempts++;
        }
    }
}
