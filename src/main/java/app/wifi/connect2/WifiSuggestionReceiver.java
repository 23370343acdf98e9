/*
 * Broadcast receiver that reports a completed connection to the connector's listener when the
 * post-connection network suggestion broadcast arrives; any other action is ignored.
 */
package app.wifi.connect2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.text.StringsKt;
import o1.v.c.Intrinsics;

public final class WifiSuggestionReceiver extends BroadcastReceiver {
    public final WifiConnector connector;

    public WifiSuggestionReceiver(WifiConnector wifiConnector) {
        this.connector = wifiConnector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        String action = intent.getAction();
        // The comparison is case-sensitive, and a null action compares unequal, so the method
        // returns early.
        if (!StringsKt.equals(action, "android.net.wifi.action.WIFI_NETWORK_SUGGESTION_POST_CONNECTION", false)) {
            return;
        }
        WifiConnector.WifiListener wifiListener = this.connector.listener;
        if (wifiListener != null) {
            // The listener is optional and receives null rather than any detail taken from the
            // intent.
            wifiListener.onConnected(null);
        }
    }
}
