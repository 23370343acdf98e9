package app.cycling;

import app.audio.listener.ReminderConfig;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Maps reminder callbacks to virtual cycling connection messages on the home view.
 */
public final class VirtualCyclingListener implements ReminderConfig.ReminderCallbacks {

  public final HomePresenter fragment;

  public VirtualCyclingListener(HomePresenter fragment) {
    this.fragment = fragment;
  }

  @Override public void onEnabled() {
    String message = this.fragment.getResourceRetriever().getString(R.string.connecting);
    HomePresenter.getView(fragment).showConnecting(message);
  }

  @Override public void onDisabled() {
    String message = this.fragment.getResourceRetriever().getString(R.string.virtual_cycling_connection_failed);
    HomePresenter.getView(fragment).showError(message);
  }

  @Override public void onScheduled() {
    // Scheduling only ends the connecting state and shows nothing else.
    HomePresenter.getView(fragment).hideConnecting();
  }

  @Override public void onCancelled() {
    // Cancelling shows the Android 5 requirement text as an error.
    String message = this.fragment.getResourceRetriever().getString(R.string.feature_requires_android_5);
    HomePresenter.getView(fragment).showError(message);
  }
}
