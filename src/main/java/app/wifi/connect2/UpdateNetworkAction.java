/*
 * When invoked, marks the owning connector as connecting, notifies its listener, and builds a
 * WifiConfiguration for the connector's SSID. The new configuration gets a priority above every
 * saved network and security settings derived from the connector's key. It then adds the network,
 * or updates the existing entry with the same identity, and finally asks the connector to enable
 * it. PriorityComparator supports renumbering saved networks when priorities grow too large.
 */
package app.wifi.connect2;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateNetworkAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared connector state read and written here: connecting flag, listener, ssid, wpaKey,
     * hiddenSsid and wifiManager.
     */
    public final WifiConnector owner;

    public UpdateNetworkAction(WifiConnector wifi2_0UpdateContext) {
        super(0);
        this.owner = wifi2_0UpdateContext;
    }

    @Override
    public Unit invoke() {
        WifiConnector wifiConnector = this.owner;
        // The flag is set and the listener notified before any configuration work, so callers see
        // the attempt start even if a later step throws.
        wifiConnector.connecting = true;
        WifiConnector.WifiListener wifiListener = wifiConnector.listener;
        if (wifiListener != null) {
            wifiListener.onStarted();
        }
        CursorUtils.logRedactedRequest("WIFI", "Wifi : update wifi network config");
        // Looked up before the new configuration is built; whether it is null decides between add
        // and update below.
        WifiConfiguration findConfiguredNetwork = wifiConnector.findConfiguredNetwork();
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // Wraps the SSID in double quotes, the form WifiConfiguration uses for text SSIDs; for
        // example, ssid Gym becomes "Gym" with the quotes included.
        wifiConfiguration.SSID = CommonUtilsKt.appendTwoStrings(CommonUtilsKt.newBuilderWithString("\""), wifiConnector.ssid, "\"");
        wifiConfiguration.status = 1;
        WifiManager wifiManager = wifiConnector.wifiManager;
        if (wifiManager == null) {
            Intrinsics.m("wifiManager");
            throw null;
        }
        // The scan starts at 0, so an empty list gives newPriority 1. For example, saved
        // priorities 4, 7 and 2 give 8.
        int maxPriority = 0;
        Iterator<WifiConfiguration> it = wifiManager.getConfiguredNetworks().iterator();
        while (it.hasNext()) {
            int priority = ((WifiConfiguration) it.next()).priority;
            if (priority > maxPriority) {
                maxPriority = priority;
            }
        }
        int newPriority = maxPriority + 1;
        // Priorities grew too large: renumber all saved networks in their current order
        if (newPriority >= 999999) {
            WifiManager wifiManager2 = wifiConnector.wifiManager;
            if (wifiManager2 == null) {
                Intrinsics.m("wifiManager");
                throw null;
            }
            List<WifiConfiguration> configuredNetworks = wifiManager2.getConfiguredNetworks();
            Intrinsics.d(configuredNetworks, "configurations");
            Collections.sort(configuredNetworks, PriorityComparator.INSTANCE);
            // After sorting, networks are renumbered 0 to n-1 by their index, and the new network
            // takes n. For example, with three saved networks the new one gets 3, so it still
            // outranks them all.
            newPriority = configuredNetworks.size();
            for (int index = 0; index < newPriority; index++) {
                WifiConfiguration wifiConfiguration2 = configuredNetworks.get(index);
                wifiConfiguration2.priority = index;
                WifiManager wifiManager3 = wifiConnector.wifiManager;
                if (wifiManager3 == null) {
                    Intrinsics.m("wifiManager");
                    throw null;
                }
                wifiManager3.updateNetwork(wifiConfiguration2);
            }
        }
        wifiConfiguration.priority = newPriority;
        wifiConfiguration.hiddenSSID = wifiConnector.hiddenSsid;
        // Clears every security bitset so that only the flags set by the branch below remain.
        wifiConfiguration.allowedProtocols.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        // A non-empty key configures a pre-shared-key network. The key is quoted like the SSID,
        // and the protocol, key-management, cipher and auth bits for that mode are set. An empty
        // key sets only key-management bit 0 and no key.
        if (wifiConnector.wpaKey.length() > 0) {
            wifiConfiguration.preSharedKey = CommonUtilsKt.appendTwoStrings(CommonUtilsKt.newBuilderWithString("\""), wifiConnector.wpaKey, "\"");
            wifiConfiguration.allowedProtocols.set(1);
            wifiConfiguration.allowedProtocols.set(0);
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(2);
            wifiConfiguration.allowedGroupCiphers.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedAuthAlgorithms.set(0);
        } else {
            wifiConfiguration.allowedKeyManagement.set(0);
        }
        // No saved match means a new entry is added. Otherwise the saved networkId is copied so
        // updateNetwork replaces that entry instead of adding a duplicate.
        if (findConfiguredNetwork == null) {
            WifiManager wifiManager4 = wifiConnector.wifiManager;
            if (wifiManager4 == null) {
                Intrinsics.m("wifiManager");
                throw null;
            }
            wifiManager4.addNetwork(wifiConfiguration);
        } else {
            WifiManager wifiManager5 = wifiConnector.wifiManager;
            if (wifiManager5 == null) {
                Intrinsics.m("wifiManager");
                throw null;
            }
            wifiConfiguration.networkId = findConfiguredNetwork.networkId;
            wifiManager5.updateNetwork(wifiConfiguration);
        }
        // Runs in both branches, after the configuration has been added or updated.
        wifiConnector.enableNetwork();
        return Unit.INSTANCE;
    }
}
