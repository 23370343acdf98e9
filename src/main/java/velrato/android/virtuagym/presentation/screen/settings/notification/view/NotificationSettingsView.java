/*
 * Declares what a notification settings presenter can do to its screen. Paired show and hide
 * methods toggle sections: vibration, push options, reminders, the disabled-notifications error,
 * the offline notice and loading. The setter methods push each switch's on/off state. Two methods
 * open the pickers for the workout reminder time and the booked-event reminder offset.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view;

import app.reminder.model.ReminderOffset;

/**
 * The notification settings screen: the push switches (one per kind of message), the vibration
 * option, the workout and booked-event reminders, and the loading, offline and
 * notifications-disabled states.
 */
public interface NotificationSettingsView {
    void showVibrateSettingOption();

    void hideVibrateSettingOption();

    void showPushNotificationsSettingOptions();

    void hidePushNotificationsSettingOptions();

    void setVibrationEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void showNotificationsDisabledError();

    void hideNotificationsDisabledError();

    void showAllNotificationSettings();

    void hideAllNotificationSettings();

    void showNoConnection();

    void hideNoConnection();

    void showJoinedEventsReminder();

    void hideJoinedEventsReminder();

    void showReminderSettings();

    void hideReminderSettings();

    /**
     * Schedule settings have only a hide call here, with no matching show.
     */
    void hideScheduleSettings();

    void showLoading();

    void hideLoading();

    void setWorkoutReminderSetting(boolean enabled);

    void setBookedEventsReminderSetting(boolean enabled);

    void setWorkoutReminderText(String text);

    /**
     * Takes the ReminderOffset itself, so the implementation decides how to turn it into text.
     */
    void setBookedEventReminderText(ReminderOffset bookedEventReminder);

    /**
     * hour and minute are the picker's starting time.
     */
    void showWorkoutReminderPopup(int hour, int minute);

    void showJoinedEventsReminderDialog(ReminderOffset selectedReminder);

    void setEventBookingEnabled(boolean enabled);

    void setLikesEnabled(boolean enabled);

    void setCommentOnGroupMessagesEnabled(boolean enabled);

    void setCommentOnBlogsEnabled(boolean enabled);

    void setCommentOnGroupCommentEnabled(boolean enabled);

    void setCommentOnBlogCommentEnabled(boolean enabled);

    void setPrivateMessageEnabled(boolean enabled);

    void setNewGroupMessageEnabled(boolean enabled);

    void setNewFollowerEnabled(boolean enabled);

    void setNewMessageOnProfileEnabled(boolean enabled);

    void setAchievementEnabled(boolean enabled);
}
