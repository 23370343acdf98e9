/*
 * Holds the user settings loaded for the reminder screen and carries out the changes the presenter
 * asks for. Push switches edit the loaded UserSettings map in memory. The workout reminder and
 * device-wide notification flags go to shared preferences, and the workout switch also schedules
 * or cancels its alarm. The scheduler and registration fields must be set before the methods that
 * read them run, or those methods throw.
 */
package app.reminder.model;

import app.base2.BaseApplication;
import app.account.data.CursorUtils;
import app.usersettings.sync.UserSettingsSync;
import user.settings.UserSettings;
import app.device.registration.DeviceRegistration;
import app.pair.StringPair;
import app.reminder.scheduler.ReminderScheduler;

import velrato.android.virtuagym.domain.reminder.AlarmReceiver;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class ReminderSettingsModel {

    /**
     * Filled by ModelMapper when settings arrive; while it is null, setReminderEnabled does
     * nothing.
     */
    public UserSettings settings;

    public ReminderScheduler reminderNotificationController;
    public DeviceRegistration deviceRegistrationDataMapper;
    public UserSettingsSync userSettings;

    public final boolean hasDeviceRegistration() {
        DeviceRegistration mapper = this.deviceRegistrationDataMapper;
        if (mapper != null) {
            StringPair deviceRegistration = mapper.getRegistration();
            Intrinsics.checkNotNullExpressionValue(deviceRegistration, "deviceRegistration");
            // A registration counts as present when either half of the pair is non-null; only both
            // null means none.
            return deviceRegistration.first != null || deviceRegistration.second != null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("deviceRegistrationDataMapper");
            throw null;
        }
    }

    public final void setReminderEnabled(UserSettings.SettingKey key, boolean enabled) {
        UserSettings currentSettings = this.settings;
        if (currentSettings != null) {
            // Stored as 1 or 0, the form ViewRenderer reads back, where only 1 shows as on.
            Integer value = enabled ? 1 : 0;

            currentSettings.settings.put(key, value);
        }

    }

    public final void setWorkoutReminderEnabled(boolean enabled) {
        // The preference is written before the alarm step, so it keeps the new value even if an
        // unset scheduler then throws.
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "usersettings.reminder.workout.enabled", enabled);
        if (enabled) {
            ReminderScheduler scheduler = this.reminderNotificationController;
            if (scheduler != null) {
                scheduler.scheduleWorkoutReminder();
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
            throw null;
        } else {
            ReminderScheduler scheduler = this.reminderNotificationController;
            if (scheduler != null) {
                // Cancels the AlarmReceiver alarm under code 192671; the booked-event reminders
                // use 192673.
                scheduler.cancelAlarm(AlarmReceiver.class, 192671);
                CursorUtils.logBreadcrumb("cancelWorkoutReminder: reminder for workouts cancelled");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        }
    }

    /** Push notifications are on unless the member turned them off on this device. */
    public final boolean areNotificationsEnabled() {
        return BaseApplication.appPrefs.prefs.getBoolean("notifications_enabled", true);
    }

    /**
     * Pairs with areNotificationsEnabled, which reads the same key with true as its default.
     */
    public final void updateNotificationsEnabled(boolean enabled) {
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "notifications_enabled", enabled);
    }
}
