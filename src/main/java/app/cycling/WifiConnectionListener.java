package app.cycling;

import android.net.Network;

import app.wifi.connect2.WifiConnector;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Maps wifi connection callbacks to view messages, mostly using resource strings through the
 * presenter.
 */
public final class WifiConnectionListener implements WifiConnector.WifiListener {

  public final HomePresenter fragment;

  public WifiConnectionListener(HomePresenter fragment) {
    this.fragment = fragment;
  }

  @Override public void onStarted() {
    String message = this.fragment.getResourceRetriever().getString(R.string.wifi_connecting);
    HomePresenter.getView(fragment).showConnecting(message);
  }

  @Override public void onFailed() {
    String message = this.fragment.getResourceRetriever().getString(R.string.wifi_connection_error);
    HomePresenter.getView(fragment).showError(message);
  }

  @Override public void onCancelled() {
    // Cancelling only hides the progress and shows no message.
    HomePresenter.getView(fragment).hideConnecting();
  }

  @Override public void onUnsupported() {
    // The unsupported case reuses the Android 5 requirement string.
    String message =
        this.fragment.getResourceRetriever().getString(R.string.feature_requires_android_5);
    HomePresenter.getView(fragment).showError(message);
  }

  @Override public void onWifiDisabled() {
    String message = this.fragment.getResourceRetriever().getString(R.string.wifi_please_enable);
    HomePresenter.getView(fragment).showError(message);
  }

  @Override public void onSuggestionAdded() {
    String message = this.fragment.getResourceRetriever().getString(R.string.wifi_suggestion_created);
    // A created suggestion is shown as a normal message, not as an error.
    HomePresenter.getView(fragment).showMessage(message);
  }

  @Override public void onConnected(Network network) {
    String message = this.fragment.getResourceRetriever().getString(R.string.wifi_connected);
    // The connected state is shown through showError, with the wifi_connected text.
    HomePresenter.getView(fragment).showError(message);
  }
}
