package app.neo.setup.editor.view;

import android.app.Dialog;

/**
 * Display contract for the setup editor screen that ZallaFenPresenter drives.
 */
public interface SetupView {
    void setDeviceName(String deviceName);

    void setDeviceNameLabel(String label);

    void setDate(String date);

    void setNameValue(String name);

    void setSteps(String steps);

    void setDailyTarget(int goal);

    /**
     * Shown while any required setup value is missing or still at its default.
     */
    void showNotReady();

    void showReady();

    void showDialog(Dialog dialog);
}
