package app.neo.setup.editor.view;

import android.app.Dialog;

/**
 * Display contract for the setup editor screen that ZallaFenPresenter drives.
 */
public interface SetupView {
    void setDeviceName(String deviceName);

    void setHeight(String height);

    void setGender(String genderText);

    void setBirthText(String birthDay);

    void setDailyTarget(String dailyTargetText);

    void setImage(int imageResId);

    void setHeaderColor(int color);

    /**
     * Shown once every required setup value is set; disabled while any is missing or still at its
     * default.
     */
    void enableSyncButton();

    void disableSyncButton();

    void showDialog(Dialog dialog);
}
