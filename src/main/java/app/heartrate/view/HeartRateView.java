package app.heartrate.view;

import app.heartrate.data.HeartRateZone;

/**
 * Screen contract the heart rate presenter drives.
 */
public interface HeartRateView {

    void showError();

    void showStartButton();
    void showResumeButton();

    void showKeepScreenOn();

    void showMeasuring();
    void showPaused();
    void showHistory();

    void showZone(HeartRateZone zone);
    void hideLegend();
    void showChart();

    void setTitle2(String title);
    void setMeasurementName(String name);
    void setElapsedTime(String elapsedTime);

    void stopNotification();
    void showBpm(int heartRate);
    void clearNotificationState();

    void resetSamples();
    void finishScreen();

    /**
     * May return null when no activity id exists.
     */
    Long getActivityId();
    void showMessage(String message);
    void showConnecting();
}
