/*
 * View contract for the heart-rate measurement screen. Getters give the presenter the activity id,
 * the raw heart-rate data, the start time, the zones and the measuring state. Show and hide
 * methods let it push current, average, max and min BPM, calories, graph points, save results and
 * loading state back to the screen.
 */
package app.heartrate.measurement.view;

import activity.calories.ActivityInfo2;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import app.device.profile.DeviceProfile;

import java.util.List;

public interface HeartRateMeasurementView {
    long getActivityId();
    int getMaxHeartRate();
    /**
     * This text is parsed by HeartRateJsonParser when the save button is tapped.
     */
    String getRawHeartRateData();
    boolean isMeasuring();
    long getStartTime();
    DeviceProfile.Model getHeartRateZones();

    void showCurrentHeartRate(int bpm);
    void showAverageHeartRate(int bpm);
    void showMaxHeartRate(int bpm);
    void showCalories(int calories);
    void showTitle(String activityName);
    void showMessage(String message);
    void showMeasurements(List<TimestampedValue> heartRateMeasurements);
    void showSaveError();
    void showSaveSuccess();
    void startMeasurement();
    void stopMeasurement();
    void finishScreen();
    void showError(String message);
    void showLoading();
    void hideLoading();
    void setActivityInformation(ActivityInfo2 activityInformation);

    // The activity's summary and the graph card of its measurement.
    void showMinHeartRate(int bpm);
    void showSummary(String summary);
    void showThumbnail(String thumbId);
    void showGraph();
    void hideGraph();
    void setGraphMinimum(int bpm);
}
