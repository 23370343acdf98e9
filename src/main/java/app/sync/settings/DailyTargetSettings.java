/*
 * Holds the band's sync settings and builds the command sequence for a sync. getDailyTarget reads
 * the step target from app preferences with 10000 as the default, and the user getters read the
 * profile. sendDeviceSettings queues, in order, clock format, time, info, goal and distance unit
 * packets, then the user's profile, then a days sync from the last sync time, then one count
 * request per day, and finally starts the service. restartSyncService clears this object's
 * subscriptions before starting a new sync.
 */
package app.sync.settings;

import android.content.Intent;
import android.text.format.DateFormat;

import app.base2.BaseApplication;
import app.core.util.Gender;
import app.core.view.ViewUtils;
import app.device.command.basic.CountCommand;
import app.device.command.metrics.MeltaTo;
import app.device.command.settings.ClockFormatCommand;
import app.device.command.settings.DistanceUnitCommand;
import app.device.command.settings.GoalCommand;
import app.device.command.settings.InfoCommand;
import app.device.command.settings.SetTimeCommand;
import app.di.component.AppComponentImpl;
import app.measure.quantity.ClampedMeasure;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.zallafen.go.device.ZallaFenGoCommandFactory;
import app.sleep.service.SyncController;
import app.sleep.service.SyncServiceLauncher;
import app.units.DistanceUnit;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import rx.subscriptions.CompositeSubscription;

public class DailyTargetSettings {

    public SyncController syncController;

    public CompositeSubscription subscriptions = new CompositeSubscription();
    public ZallaFenGoDevice stepsRepository;
    public ZallaFenGoCommandFactory syncServiceLauncher;
    public UserProfileManager dataSource;
    public DistanceUnit unitPreference;

    public void restartSyncService() {
        // Clearing first ends this object's earlier subscriptions before the new sync starts.
        subscriptions.clear();
        syncController.startSync();
        SyncServiceLauncher syncServiceLauncher = this.syncServiceLauncher;
        Intent serviceIntent = syncServiceLauncher.createServiceIntent();
        syncServiceLauncher.context.startService(serviceIntent);
    }

    public int getDailyTarget() {
        if (stepsRepository == null) {
            throw null;
        }
        // The target lives in app preferences, not in stepsRepository, but an unset
        // stepsRepository still throws a NullPointerException first.
        return BaseApplication.appPrefs.prefs.getInt("device.neo_health_go.daily_target", 10000);
    }

    public Gender getUserGender() {
        return dataSource.getGender();
    }

    public int getUserAge() {
        return dataSource.getAge();
    }

    public void sendDeviceSettings(Boolean connected) {
        // A false flag sends nothing, and a null flag throws on unboxing.
        if (connected) {
            if (dataSource == null) {
                throw null;
            }
            // The clock format follows the phone's 24-hour setting.
            ClockFormatCommand.Format clockFormat = DateFormat.is24HourFormat(((AppComponentImpl) ViewUtils.getAppGraph()).context()) ? ClockFormatCommand.Format._24_HOUR : ClockFormatCommand.Format._12_HOUR;

            SyncServiceLauncher syncServiceLauncher = this.syncServiceLauncher;
            if (syncServiceLauncher == null) {
                throw null;
            }
            syncServiceLauncher.startRecordIntent(new ClockFormatCommand(clockFormat).packet);

            syncServiceLauncher = this.syncServiceLauncher;
            if (syncServiceLauncher == null) {
                throw null;
            }
            syncServiceLauncher.startRecordIntent(new SetTimeCommand().packet);

            syncServiceLauncher = this.syncServiceLauncher;
            if (syncServiceLauncher == null) {
                throw null;
            }
            syncServiceLauncher.startRecordIntent(new InfoCommand().packet);

            syncServiceLauncher = this.syncServiceLauncher;
            // The goal is read when the command is built, so a target just confirmed in the dialog
            // is the one sent.
            int target = getDailyTarget();
            if (syncServiceLauncher == null) {
                throw null;
            }
            syncServiceLauncher.startRecordIntent(new GoalCommand(target).packet);

            syncServiceLauncher = this.syncServiceLauncher;
            DistanceUnit distanceUnit = unitPreference;
            if (syncServiceLauncher == null) {
                throw null;
            }
            syncServiceLauncher.startRecordIntent(new DistanceUnitCommand(distanceUnit).packet);

            this.syncServiceLauncher.startSyncFor(new MeltaTo(getUserGender(),
                    getUserAge(),
                    dataSource.getHeightMetric(),
                    Math.round(((ClampedMeasure) dataSource.getUserWeightInKg()).value)));

            Timestamp lastSyncTime = stepsRepository.getTimestamp();
            this.syncServiceLauncher.startSyncForDays(lastSyncTime);

            syncServiceLauncher = this.syncServiceLauncher;
            if (syncServiceLauncher == null) {
                throw null;
            }
            // If daysUntil gives 3 for a sync three days back, daysSince is 4, and the loop below
            // sends counts 0 to 4, five requests in all.
            int daysSince = lastSyncTime.daysUntil(Timestamp.Companion.now()) + 1;

            // The device keeps at most 29 days of step history
            if (daysSince > 29) {
                // With the cap, a last sync 40 days back gives daysSince 29 and 30 requests,
                // indices 0 through 29.
                daysSince = 29;
            }

            for (int i = 0; i <= daysSince; i++) {
                syncServiceLauncher.startRecordIntent(new CountCommand(i).packet);
            }

            // The service starts only after every packet above has been queued.
            this.syncServiceLauncher.startService();
        }
    }

}
