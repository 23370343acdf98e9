package app.cycling;

import app.common.di.ResourceResolver;
import app.userprofile.UserProfileManager;
import app.wifi.connect.WifiConnectController;

import rx.functions.Action1;

import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

/**
 * Connects to the configured wifi. Pro users get the pro SSID and key resources, and other users
 * get the default ones.
 */
public final class WifiSetupAction<T> implements Action1<Integer> {

  public final HomePresenter fragment;

  public WifiSetupAction(HomePresenter fragment) {
    this.fragment = fragment;
  }

  /**
   * The emitted value is not used; the emission only triggers the connection.
   */
  @Override public void call(Integer ignored) {
    HomePresenter presenter = this.fragment;
    // Connect to the configured wifi network
    WifiConnectController wifiConnectController = presenter.merakiInteractor;
    if (wifiConnectController != null) {
      WifiConnectionListener listener = new WifiConnectionListener(presenter);
      Intrinsics.e(listener, "listener");
      // The listener is set before connecting, so the first callbacks already reach the view.
      wifiConnectController.wifiConnectListener = listener;
      UserProfileManager userDetails = wifiConnectController.userDetails;
      if (userDetails == null) {
        Intrinsics.m("userDetails");
        throw null;
      }
      // This account flag picks which pair of SSID and key resources is used.
      if (userDetails.isProUser()) {
        ResourceResolver resourceResolver = wifiConnectController.resourceRetriever;
        if (resourceResolver == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }
        // The SSID and key are read as separate resource lookups, each with its own null check.
        String ssid = resourceResolver.getString(R.string.wifi_ssid_pro);

        ResourceResolver resolver = wifiConnectController.resourceRetriever;
        if (resolver == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }
        wifiConnectController.connectWifi(ssid,
            resolver.getString(R.string.wifi_wpa_key_pro));
      } else {
        ResourceResolver resourceResolver = wifiConnectController.resourceRetriever;
        if (resourceResolver == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }
        String ssid = resourceResolver.getString(R.string.wifi_ssid);

        ResourceResolver resolver = wifiConnectController.resourceRetriever;
        if (resolver == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }
        wifiConnectController.connectWifi(ssid,
            resolver.getString(R.string.wifi_wpa_key));
      }
    } else {
      Intrinsics.m("merakiInteractor");
      throw null;
    }
  }
}
