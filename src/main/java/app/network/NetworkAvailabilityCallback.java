/*
 * One-shot network callback: the first onAvailable or onLost event passes the Network to its
 * function and then unregisters this callback from the manager.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function1;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final Function1 availableCallback;
    public final ConnectivityManager connectivityManager;
    public final Function1 lostCallback;

    public NetworkAvailabilityCallback(Function1 availableCallback, ConnectivityManager connectivityManager, Function1 lostCallback) {
        super();
        this.availableCallback = availableCallback;
        this.connectivityManager = connectivityManager;
        this.lostCallback = lostCallback;
    }

    @Override
    public void onAvailable(Network network) {
        availableCallback.invoke(network);
        // Unregistering happens after the function runs, so if the function throws, this callback
        // stays registered.
        connectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public void onLost(Network network) {
        // The lost function is optional and may be null, while the available function is invoked
        // without a check and must be non-null.
        if (lostCallback != null) {
            lostCallback.invoke(network);
        }
        connectivityManager.unregisterNetworkCallback(this);
    }
}
