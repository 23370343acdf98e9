/*
 * Presenter for the notification and reminder settings screen, turning switch and click events
 * into changes on the model, shared preferences, alarms and system intents. Push switches only
 * edit the in-memory UserSettings held by the model. Local reminder switches write preferences and
 * schedule or cancel alarms, and the clicks read current values from the model's scheduler to open
 * dialogs. ViewRenderer and ErrorHandler draw the screen from this presenter's view, model and
 * scheduler fields, so the fields a handler reads must be set before it runs.
 */
package app.reminder.presenter;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.analytics.AnalyticsTracker;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.rx.LoggingSubscriber;
import user.settings.UserSettings;
import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import app.network.NetworkDetector;
import app.club.mapper.ClubFeatureFlags;
import app.base3.LifecycleScopeActivity;
import app.intent.IntentLauncher;
import app.reminder.scheduler.ReminderScheduler;
import app.reminder.model.ReminderSettingsModel;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsView;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

import java.util.Locale;

public final class ReminderSettingsPresenter extends LifecycleScopeActivity {


    /**
     * Read through requireView, which throws when it is unset.
     */
    public NotificationSettingsView view;

    public ReminderSettingsModel model;

    public ReminderScheduler reminderNotificationController;

    public NetworkDetector networkDetector;

    public AnalyticsTracker analyticsInteractor;

    public ClubFeatureFlags clubFeatures;

    public IntentLauncher deviceSettings;

    /**
     * Holds the joined-events scheduling subscription started when booked-event reminders are
     * turned on.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Builds an English-locale clock string; for example (13, 5, false) gives "1:05pm" and (13, 5,
     * true) gives "13:05", with minutes padded to two digits.
     */
    public final String formatTime(int hour, int minute, boolean is24Hour) {
        String time;
        if (!is24Hour) {
            Locale locale = Locale.ENGLISH;
            // hour % 12 turns both 0 and 12 into 12, so hour 0 reads 12:00am and hour 12 reads
            // 12:00pm.
            time = CommonUtilsKt.formatArgsWithLocale(new Object[]{hour % 12 == 0 ? 12 : hour % 12, minute, hour >= 12 ? "pm" : "am"}, 3, locale, "%d:%02d%s", "java.lang.String.format(locale, format, *args)");
        } else {
            Locale locale = Locale.ENGLISH;
            time = CommonUtilsKt.formatArgsWithLocale(new Object[]{hour, minute}, 2, locale, "%d:%02d", "java.lang.String.format(locale, format, *args)");
        }

        return time;
    }


    /**
     * Static so the Rx callbacks in this package can fetch the view; an unset view throws instead
     * of returning null.
     */
    public static final NotificationSettingsView requireView(ReminderSettingsPresenter presenter) {
        NotificationSettingsView currentView = presenter.view;
        if (currentView != null) {
            return currentView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    public final void onVibrationEnabledChanged(boolean enabled) {
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "profile.vibrate_on_push", enabled);
    }

    public final void onWorkoutReminderSettingChanged(boolean enabled) {
        // The model writes the preference and then schedules or cancels the workout alarm.
        model.setWorkoutReminderEnabled(enabled);
    }

    /**
     * Turning the booked-event reminders on schedules them for the joined events; turning them off
     * cancels every alarm under their request code.
     */
    public final void onBookedEventsReminderSettingChanged(boolean enabled) {
        CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "usersettings.reminder.joined_events.enabled", enabled);
        if (enabled) {
            // The scheduling stream runs on the schedulers set by applySchedulers and is kept in
            // subscriptions; LoggingSubscriber receives its results.
            subscriptions.add(ViewUtils.applySchedulers(reminderNotificationController.scheduleJoinedEventsReminders(null)).subscribe(new LoggingSubscriber<>()));
        } else {
            reminderNotificationController.cancelAlarm(AlarmReceiver.class, 192673);
        }
    }

    // The push switches change the loaded user settings; they are sent when the screen pauses.
    public final void onEventBookingEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SCHEDULE_EVENT_BOOKING, enabled);
    }

    public final void onLikesEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_LIKES, enabled);
    }

    public final void onCommentOnGroupMessagesEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, enabled);
    }

    public final void onCommentOnBlogsEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG, enabled);
    }

    public final void onCommentOnGroupCommentEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, enabled);
    }

    public final void onCommentOnBlogCommentEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, enabled);
    }

    public final void onPrivateMessageEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_PRIVATE_MESSAGE, enabled);
    }

    public final void onNewGroupMessageEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_NEW_GROUP_MSG, enabled);
    }

    public final void onNewFollowerEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_NEW_FOLLOWER, enabled);
    }

    public final void onNewMessageOnProfileEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_PROFILE_REACTION, enabled);
    }

    public final void onAchievementEnabledChanged(boolean enabled) {
        model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_ACHIEVEMENT, enabled);
    }

    /** The time picker opens on the stored workout reminder time. */
    public final void onWorkoutReminderClicked() {
        // Reads the model's scheduler field, not this presenter's, so the model's must be set.
        ReminderScheduler.ReminderTime time = model.reminderNotificationController.getWorkoutReminderTime();
        requireView(this).showWorkoutReminderPopup(time.getHourOfDay(), time.getMinute());
    }

    public final void onJoinedEventReminderClicked() {
        // The dialog opens on the current lead time in seconds from the model's scheduler.
        requireView(this).showJoinedEventsReminderDialog(model.reminderNotificationController.getSecondsInAdvance());
    }

    /** Opens the system's notification settings of this app (all settings before API 26). */
    public final void onNotificationsDisabledErrorClicked() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, deviceSettings.context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the launcher's context even when
        // that is not an activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deviceSettings.context.startActivity(intent);
    }
}
