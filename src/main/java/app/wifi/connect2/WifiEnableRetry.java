/*
 * Polls whether Wi-Fi has been switched on. If it is on, it logs and calls onSuccess. Otherwise it
 * reposts the connector's pendingRunnable after 100 ms and counts the attempt in a Ref.IntRef
 * shared across reposts, so the count survives between runs.
 */
package app.wifi.connect2;

import android.net.wifi.WifiManager;

import app.account.data.CursorUtils;

import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class WifiEnableRetry implements Runnable {
    public final WifiConnector connect2;
    public final Function0 onSuccess;
    /**
     * Shared, mutable attempt count; the caller owns its starting value.
     */
    public final Ref.IntRef retryCounter;

    public WifiEnableRetry(WifiConnector wifiConnector, Function0 function0, Ref.IntRef intRef) {
        this.connect2 = wifiConnector;
        this.onSuccess = function0;
        this.retryCounter = intRef;
    }

    @Override
    public final void run() {
        WifiConnector wifiConnector = this.connect2;
        WifiManager wifiManager = wifiConnector.wifiManager;
        if (wifiManager != null) {
            if (wifiManager.isWifiEnabled()) {
                CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling wifi successful");
                this.onSuccess.invoke();
                return;
            }
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling wifi schedule retry");
            Ref.IntRef intRef = this.retryCounter;
            int attempts = intRef.element;
            // From 0, attempts 0 through 29 each schedule a retry, giving at most 30 reposts,
            // about 3 seconds of polling. At 30 it logs failure and stops without calling
            // onSuccess.
            if (attempts < 30) {
                wifiConnector.handler.postDelayed(wifiConnector.pendingRunnable, 100L);
                this.retryCounter.element = attempts + 1;
                return;
            }
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling wifi failed");
            return;
        }
        Intrinsics.m("wifiManager");
        throw null;
    }
}
