/*
 * Drives the live heart rate screen. Each reading passed to onHeartRateReceived updates the
 * current BPM and zone, the zone legend, the ongoing notification and the chart event streams, and
 * it is kept as a sample only while a measurement runs. startMeasuring and pauseMeasuring flip the
 * measuring flag, start or stop the stopwatch, switch the buttons and publish start or pause
 * events. The stopwatch's tick listener pauses the session once the timeout is reached.
 * stopMeasurement pauses first and then disconnects the device that matches the session's model,
 * handing it a callback for the disconnect.
 */
package app.heartrate.presenter;

import app.deeplink.Navigator;
import android.text.format.DateUtils;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.heartrate.HeartRateValue;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.ble.gatt.GattConnection;
import app.zallafen.go.device.ZallaFenGoHeartRateController;
import app.devices.neohealthpulse.HeartRateController;
import app.device.command.settings.ScreenCommand;
import app.sleep.service.SyncPacket;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.data.HeartRateNotifier;
import app.heartrate.data.HeartRateSampleGrouper;
import app.heartrate.data.HeartRateSessionLoader;
import app.heartrate.data.HeartRateZone;
import app.heartrate.view.HeartRateView;
import app.heartrate.measurement.view.HeartRateMeasurementHolder;
import app.timer.Stopwatch;
import app.timer.TimerInterval;
import ui.dialog.DialogFactory;
import app.units.Timestamp;
import app.units2.Duration;
import app.units2.DurationFormatter;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HeartRatePresenter extends LifecycleScopeActivity {

    /**
     * Every view update in this class goes through this field, so it must be assigned before any
     * callback or click handler runs.
     */
    public HeartRateView view;

    @Inject public DurationFormatter durationFormatter;

    @Inject public HeartRateSessionLoader measurement;
    @Inject public ActivityCalorieCalculator measurementSource;
    @Inject public HeartRateMeasurementHolder summaryFormatter;

    @Inject public HeartRateController dataSyncer;
    @Inject public ZallaFenGoHeartRateController connector;

    @Inject public HeartRateEvents analytics;
    @Inject public DialogFactory resourceProvider;
    @Inject public UserProfileManager userSettings;
    @Inject public HeartRateNotifier notificationHelper;
    @Inject public Navigator activityHost;
    @Inject public AnalyticsTracker modeSwitcher;

    @Inject public HeartRateSampleGrouper sampleHistory;

    /**
     * True while the zone legend is visible; only then do readings also refresh the legend's
     * highlighted zone.
     */
    public boolean legendShown;
    /**
     * True from startMeasuring until pauseMeasuring; only then are readings appended to the
     * pending samples.
     */
    public boolean measuring;
    public boolean finished;

    /** Set once the sensor sends readings; the start button is enabled from then on. */
    public boolean isMonitoring;

    /**
     * Latest reading. It stays 0 until the first one arrives, and updateNotification posts nothing
     * while it is 0 or below.
     */
    public int currentBpm;
    /**
     * Zone of the latest reading, worked out against the user's maximum heart rate; toggleLegend
     * shows it when the legend opens.
     */
    public HeartRateZone zone;

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * When null, the notification shows the zone and BPM only, with no elapsed time.
     */
    public Duration elapsedTimer;
    /**
     * Built with this presenter's timeout provider as its tick listener, so each tick is checked
     * against the timeout.
     */
    public Stopwatch countdown = new Stopwatch(TimerInterval.SECONDS, new MeasurementTimeoutProvider());

    public void onMeasurementLoaded(ActivityInfo2 activity) {
        // A null activity is ignored and the views keep what they showed.
        if (activity != null) {
            updateMeasurementViews(activity);
        }
    }

    public void onMeasurementChanged(ActivityInfo2 activity) {
        if (activity != null) {
            // Unlike a plain load, a changed activity also locks the activity choice before the
            // views refresh.
            view.disableActivitySelection();
            updateMeasurementViews(activity);
        }
    }

    public static void onHeartRateSensorReady(HeartRatePresenter presenter) {
        presenter.isMonitoring = true;
        presenter.view.showStartButtonEnabled();
    }

    /**
     * Ends the session: it marks the session finished, removes the notification through the view
     * and emits null on the stop stream.
     */
    public static void onFinish(HeartRatePresenter presenter) {
        presenter.finished = true;
        presenter.view.stopNotification();
        HeartRateEvents.stopEvent.onNext(null);
    }

    public static void onHeartRateReceived(HeartRatePresenter presenter, int heartRate) {
        presenter.currentBpm = heartRate;
        // The zone is also stored in the field, so a later toggleLegend opens on this reading's
        // zone.
        HeartRateZone zone = presenter.zone = HeartRateZone.fromBPM(heartRate, presenter.userSettings.getMaxHeartRate());

        // The legend is refreshed only while it is visible; toggleLegend fills it in when it
        // opens.
        if (presenter.legendShown) {
            presenter.view.setHeartRateZoneInfoCurrentZone(zone);
        }

        HeartRateValue sample = new HeartRateValue(heartRate, Timestamp.Companion.now());
        // Readings taken outside a running measurement still update the display, but they are not
        // recorded.
        if (presenter.measuring) {
            presenter.sampleHistory.pendingSamples.add(sample);
        }

        // This runs after currentBpm is set, so the notification shows this reading.
        presenter.updateNotification();
        HeartRateEvents.sampleEvent.onNext(sample);

        // Builds a fresh list of the grouped samples followed by the pending ones, so subscribers
        // get a snapshot rather than the grouper's own lists; it is emitted even when not
        // measuring.
        HeartRateSampleGrouper sampleHistory = presenter.sampleHistory;
        ArrayList<HeartRateValue> allSamples = new ArrayList<>();
        allSamples.addAll(sampleHistory.groupedSamples);
        allSamples.addAll(sampleHistory.pendingSamples);
        HeartRateEvents.samplesEvent.onNext(allSamples);
    }

    public class NotificationCancelCallback implements GattConnection.DisconnectListener {
        @Override
        public void onDisconnected() {
            // Same id as the tracking notification posted in updateNotification()
            HeartRatePresenter.this.notificationHelper.notificationManager.cancel(192674);
        }
    }

    public final void pauseMeasuring() {
        measuring = false;

        // Removing the queued ticker stops further ticks until startMeasuring posts it again.
        countdown.handler.removeCallbacks(countdown.ticker);
        view.showTimerPaused();

        // With samples recorded the measurement can be resumed or ended; without, it starts again.
        if (this.sampleHistory.hasNoSamples()) {
            view.showStartButton();
        } else {
            view.showResumeEndButtons();
        }

        HeartRateEvents.pauseEvent.onNext(null);
    }

    public final void updateNotification() {
        int currentBpm = this.currentBpm;
        // With no reading yet, nothing is posted.
        if (currentBpm > 0) {
            ActivityInfo2 activityInfo = this.measurement.session;
            HeartRateNotifier notifier = this.notificationHelper;
            Duration elapsed = this.elapsedTimer;
            // The zone is recomputed here with the notifier's own maximum heart rate setting.
            HeartRateZone zone = HeartRateZone.fromBPM(currentBpm, notifier.prefs.getMaxHeartRate());
            String title = String.format(Locale.ENGLISH, "%s - %s",
                    notifier.context.getString(velrato.android.virtuagym.pro.pft.R.string.heart_rate_tracking),
                    activityInfo.definition.getName());
            String zoneName = notifier.context.getString(zone.getNameResId());
            // Share of the maximum, rounded: 150 BPM with a maximum of 190 gives 150 / 190 * 100 =
            // 78.9, shown as 79%. A maximum of 0 makes the float division infinite, and Math.round
            // turns that into Integer.MAX_VALUE.
            int percentage = Math.round((float) currentBpm / notifier.prefs.getMaxHeartRate() * 100.0F);
            // Locale.ENGLISH keeps the number formatting fixed whatever the device locale, giving
            // for example "<zone name> (79%) - 150 BPM".
            String text = String.format(Locale.ENGLISH, "%s (%d%%) - %d BPM", zoneName, percentage, currentBpm);
            // DateUtils.formatElapsedTime turns 125 seconds into "02:05", which is appended after
            // a dash; without a timer the text ends at the BPM.
            String content = elapsed != null ? text + " - " + DateUtils.formatElapsedTime(elapsed.totalSeconds()) : text;
            notifier.builder.setColor(zone.getColor());
            notifier.builder.setContentTitle(title);
            notifier.builder.setContentText(content);
            // Posting under the same id replaces the previous notification instead of adding a new
            // one for each reading.
            notifier.notificationManager.notify(192674, notifier.builder.build());
        }
    }

    public final void startMeasuring() {
        measuring = true;

        // Clearing any queued ticker first keeps a repeated start from leaving two tickers queued
        // on the handler.
        countdown.handler.removeCallbacks(countdown.ticker);
        // The first tick fires one interval after the start.
        countdown.handler.postDelayed(countdown.ticker, countdown.interval.getValue());
        view.showMeasuringInfo();
        view.showTimerRunning();
        view.showPauseButton();

        HeartRateEvents.startEvent.onNext(null);
    }

    public final void stopMeasurement(NotificationCancelCallback onDisconnect) {
        // Pausing first stops sample recording and the stopwatch and updates the buttons before
        // the device is released.
        pauseMeasuring();

        // Disconnect the device the session is measured with, chosen by model ordinal
        int ordinal = this.measurement.getActiveZone().ordinal();
        // Only ordinals 1 and 3 are handled; for any other model no disconnect is issued and the
        // callback is not handed on.
        switch (ordinal) {
            case 1: {
                ZallaFenGoHeartRateController controller = connector;
                controller.stopReconnectTimer();
                // The callback is stored on the controller and that stored value is what both
                // disconnect paths pass on.
                controller.heartRateCharacteristic = onDisconnect;
                SyncPacket packet = new ScreenCommand(false).packet;
                // If the screen-off write fails, disconnect right away; otherwise the disconnect
                // is deferred until the device acknowledges the stop (measuring set).
                if (!controller.bleConnection.writePacket(packet)) {
                    controller.bleConnection.disconnect(controller.heartRateCharacteristic);
                } else {
                    controller.measuring = true;
                }
                controller.subscriptions.clear();
                break;
            }

            case 3: {
                HeartRateController controller = dataSyncer;
                // The callback is stored on the controller and then passed to the client's
                // disconnect.
                controller.stateListener = onDisconnect;
                // The pulse sensor disconnects through its connection.
                controller.bleClient.disconnect(controller.stateListener);
                controller.subscriptions.clear();
                break;
            }
        }
    }

    /** The activity card opens the activity browser; the pick comes back under request code 31. */
    public final void onMeasurementCardClicked() {
        activityHost.openActivityBrowser(new activity.editable.FlowConfig(false, 0, true, false, false, false, true, null, new ArrayList<>()), null);
    }

    /** The single button starts a measurement, or pauses the running one. */
    public final void onStartPauseClicked() {
        if (measuring) {
            pauseMeasuring();
        } else {
            startMeasuring();
        }
    }

    /**
     * Resuming is a plain start; samples already gathered stay because startMeasuring leaves the
     * grouper untouched.
     */
    public final void onResumeClicked() {
        startMeasuring();
    }

    public final void toggleLegend() {
        if (legendShown) {
            view.hideHeartRateZoneInfo();
        } else {
            // The current zone is set before the legend is shown, so it opens on the latest
            // reading rather than whatever it showed last.
            view.setHeartRateZoneInfoCurrentZone(zone);
            view.showHeartRateZoneInfo();
        }

        // The flag is flipped after the view change, so the tracked screen reflects the new state:
        // a shown legend tracks HEART_RATE_LEGENDA and a hidden one tracks HEART_RATE_MEASURE.
        legendShown = !legendShown;

        AnalyticsScreen screen = legendShown ? AnalyticsScreen.HEART_RATE_LEGENDA : AnalyticsScreen.HEART_RATE_MEASURE;
        modeSwitcher.trackScreen(screen);
    }

    public final void updateMeasurementViews(ActivityInfo2 measurement) {
        view.setActivityThumb(measurement.definition.getThumbId());
        view.setActivityName(measurement.definition.getName());

        // The activity's duration is read as seconds and formatted in NORMAL style.
        String formattedDuration = durationFormatter.format(measurement.activity.duration, DurationFormatter.FormatStyle.NORMAL, TimeUnit.SECONDS);
        view.setActivityDuration(formattedDuration);
    }

    /**
     * Tick listener for the presenter's stopwatch; it reaches the enclosing presenter to pause it.
     */
    public class MeasurementTimeoutProvider implements Stopwatch.TickListener {

        /**
         * Five minutes in milliseconds, which is 300000.
         */
        public long timeoutMillis = TimeUnit.MINUTES.toMillis(5);

        /** Pauses the measurement once it has run for the timeout. */
        @Override
        public void onTick(int elapsed) {
            // The check runs on every tick. On the first tick at or past the limit it pauses, and
            // pauseMeasuring then stops further ticks.
            if (elapsed >= timeoutMillis) {
                pauseMeasuring();
            }
        }
    }
}
