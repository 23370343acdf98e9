/*
 * Forwards an ssid and password to the Wi-Fi connector together with true and the stored listener.
 * All four fields are set from outside, and only the listener and the connector are read here.
 */
package app.wifi.connect;

import app.common.di.ResourceResolver;
import app.userprofile.UserProfileManager;
import app.wifi.connect2.WifiConnector;
import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectController {
    public WifiConnector.WifiListener wifiConnectListener;
    public WifiConnector wifiConnectInteractor;
    public ResourceResolver resourceRetriever;
    public UserProfileManager userDetails;

    public final void connectWifi(String ssid, String password) {
        WifiConnector.WifiListener listener = this.wifiConnectListener;
        // With no listener set, the request is dropped silently before the connector is even
        // checked.
        if (listener == null) {
            return;
        }

        WifiConnector interactor = this.wifiConnectInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiConnectInteractor");
            throw null;
        } else {
            interactor.connect(ssid, password, true, listener);
        }
    }
}
