package app.neo.setup.view;

import android.app.Dialog;

/**
 * Display contract for the device setup screen; it covers connection states, sync progress and the
 * ready or not-ready state.
 */
public interface DialogView {
    void setDeviceName(String deviceName);

    void setDeviceNameLabel(String label);

    void setDate(String date);

    void setSteps(String steps);

    void setDailyTarget(int goal);

    void showConnecting();

    void showSearching();

    void showDisconnected();

    void showError();

    void showProgress(int percent);

    void hideProgress();

    void showNotReadyState();

    void showReadyState();

    void showDialog(Dialog dialog);
}
