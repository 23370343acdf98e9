/*
 * Runs a sync with the band. subscribe asks the BluetoothController to enable Bluetooth and routes
 * each reported connection state to onConnectionChanged, which queues command packets on the
 * command factory and then starts its service. After a rename (pendingSync) only the device name
 * is queued. Otherwise it queues, in order, clock format, current time, daily goal, distance unit,
 * the user's gender, age, height and rounded weight, and a history sync from the device's stored
 * timestamp. restartSyncService undoes a running attempt; the daily target comes from app prefs,
 * and age and gender from the user profile.
 */
package app.neo.sync.presenter;

import app.base2.BaseApplication;

import android.content.Intent;
import android.text.format.DateFormat;

import app.di.component.AppComponentImpl;
import app.core.util.Gender;
import app.rx.ErrorLogger;
import app.units.DistanceUnit;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.measure.quantity.ClampedMeasure;
import app.core.view.ViewUtils;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneCommandFactory;
import app.device.command.metrics.MeltaTo;
import app.device.command.settings.ClockFormatCommand;
import app.device.command.settings.DistanceUnitCommand;
import app.device.command.settings.GoalCommand;
import app.device.command.settings.SetTimeCommand;
import app.device.command.settings.TextCommand;
import app.ble.gatt.BluetoothController;

public class SyncPresenter {

    public ZallaFenOneCommandFactory syncService;
    public BluetoothController bluetoothManager;
    public ZallaFenOneDevice settingsModel;
    public UserProfileManager userDetails;
    public DistanceUnit healthProfile;

    /**
     * Set by the setup presenter when the device name changes; resume clears it so the next
     * connection runs the full sync.
     */
    public boolean pendingSync = false;

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public void resume() {
        pendingSync = false;
        subscribe();
    }

    public void subscribe() {
        subscriptions.add(bluetoothManager.enableBluetooth().subscribe(
                this::onConnectionChanged,
                new ErrorLogger()
        ));
    }

    public void onConnectionChanged(Boolean isConnected) {
        // A false report queues nothing and leaves the service unstarted; a null Boolean would
        // throw on unboxing.
        if (isConnected) {
            if (pendingSync) {
                // after a rename only the new name is sent to the device
                syncService.startRecordIntent(new TextCommand(settingsModel.getDeviceName()).packet);
            } else {
                // The clock format follows the phone's 24-hour setting, read from the application
                // context.
                ClockFormatCommand.Format format = DateFormat.is24HourFormat(((AppComponentImpl) ViewUtils.getAppGraph()).getContext())
                        ? ClockFormatCommand.Format._24_HOUR : ClockFormatCommand.Format._12_HOUR;

                syncService.startRecordIntent(new ClockFormatCommand(format).packet);
                syncService.startRecordIntent(new SetTimeCommand().packet);
                syncService.startRecordIntent(new GoalCommand(getDailyTarget()).packet);
                syncService.startRecordIntent(new DistanceUnitCommand(healthProfile).packet);

                // Weight in kg is rounded to a whole number (for example 72.5 becomes 73) before
                // it goes to the device with gender, age and metric height.
                syncService.startSyncFor(
                        new MeltaTo(
                                getDeviceInfo(),
                                getSyncStatus(),
                                userDetails.getHeightMetric(),
                                Math.round(((ClampedMeasure) userDetails.getUserWeightInKg()).value)
                        )
                );

                Timestamp syncFrom = settingsModel.getTimestamp();
                syncService.startSyncForDays(syncFrom);
            }

            syncService.startService();
        }
    }

    public void restartSyncService() {
        // Clearing unsubscribes the Bluetooth subscription while keeping the composite usable for
        // a later subscribe.
        subscriptions.clear();
        bluetoothManager.disableBluetooth();
        Intent intent = syncService.createServiceIntent();
        syncService.context.startService(intent);
    }

    public int getDailyTarget() {
        // Returns 10000 when no target has been saved.
        return BaseApplication.appPrefs.prefs.getInt("device.neo_health_one.daily_target", 10000);
    }

    public Gender getDeviceInfo() {
        return userDetails.getGender();
    }

    public int getSyncStatus() {
        return userDetails.getAge();
    }
}
