/*
 * Screen operations the heart rate presenter drives: button states, activity card details, timer
 * state, the zone legend, screen-on control, the notification and closing the screen.
 */
package app.heartrate.view;

import app.heartrate.data.HeartRateZone;

public interface HeartRateView {

    void showStartButton();
    void showPauseButton();
    void showResumeEndButtons();
    void showStartButtonDisabled();
    /**
     * onHeartRateSensorReady calls this once the sensor is ready, and nothing in the presenter
     * disables the button again.
     */
    void showStartButtonEnabled();

    void setCaloriesBurned(int calories);
    void setTimeElapsed(String timeText);
    void setActivityName(String name);
    void setActivityDuration(String durationText);
    void setActivityThumb(String imageId);

    void showMeasuringInfo();
    void showTimerRunning();
    void showTimerPaused();

    void showHeartRateZoneInfo();
    void hideHeartRateZoneInfo();
    void setHeartRateZoneInfoCurrentZone(HeartRateZone zone);

    void enableKeepScreenOn();
    void disableKeepScreenOn();
    void disableActivitySelection();

    /** Removes the ongoing measurement notification. */
    void stopNotification();

    /**
     * A missing id gives 0; only a positive id refers to a stored activity.
     */
    Long getActivityLocalId();

    void finishScreen();
    void finish();
}
