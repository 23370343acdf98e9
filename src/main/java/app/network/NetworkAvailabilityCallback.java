package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import o1.v.b.l;

/**
 * One-shot: it unregisters itself after the first available or lost event.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final l availableCallback;
    public final ConnectivityManager connectivityManager;
    public final l lostCallback;

    public NetworkAvailabilityCallback(l availableCallback, ConnectivityManager connectivityManager, l lostCallback) {
        super();
        this.availableCallback = availableCallback;
        this.connectivityManager = connectivityManager;
        this.lostCallback = lostCallback;
    }

    @Override
    public void onAvailable(Network network) {
        // availableCallback must be non-null. Only lostCallback may be null.
        availableCallback.invoke(network);
        connectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public void onLost(Network network) {
        if (lostCallback != null) {
            lostCallback.invoke(network);
        }
        connectivityManager.unregisterNetworkCallback(this);
    }
}
