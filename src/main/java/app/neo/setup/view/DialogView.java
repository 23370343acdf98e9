/*
 * Display contract for a band setup screen. It covers connection states, a sync progress
 * indicator, ready and not-ready states, dialogs, and the setting values and notification toggles
 * that the step band's settings screen also shows.
 */
package app.neo.setup.view;

import android.app.Dialog;

public interface DialogView {
    void setDeviceName(String deviceName);

    void setDeviceNameLabel(String label);

    void setDate(String date);

    void setSteps(String steps);

    /**
     * Takes the goal as an int, while the setDailyTarget(String) overload below takes already
     * formatted text.
     */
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

    // The step band's settings screen (ZallaFenGoSettingsActivity) shows these as well.

    void setGender(String gender);

    void setHeight(String height);

    void setDailyTarget(String dailyTargetText);

    void setMaxHeartRateValue(int maxHeartRate);

    void setBirthText(String birthDay);

    void setImage(int drawableResId);

    void setHeartColor(int color);

    void showCallNotificationEnabled();

    void showCallNotificationDisabled();

    void showWhatsappNotificationEnabled();

    void showWhatsappNotificationDisabled();

    void hideNotificationOptions();

    void enableSyncButton();

    void disableSyncButton();
}
