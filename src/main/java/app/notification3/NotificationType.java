/*
 * Lists the app's notification kinds, each pairing a technical name with the id of the Android
 * notification channel it is posted on. WORKOUT, SUMMARY and HABIT share one channel id, while
 * CLASS_REMINDER and MEDIA_CONTROLS each have their own.
 */
package app.notification3;

import java.io.Serializable;

public enum NotificationType implements Serializable {
    WORKOUT("workout_notification", "virtuagym_workout_reminders"),
    SUMMARY("daily_summary_notfication", "virtuagym_workout_reminders"),
    HABIT("habit_notification","virtuagym_workout_reminders"),
    CLASS_REMINDER("class_reminder_notification","virtuagym_event_reminders"),
    MEDIA_CONTROLS("media_controls_notification","virtuagym_media_controls");

    final public String technicalName;
    final public String notificationChannel;

    /**
     * The first argument is stored as technicalName and the second as notificationChannel.
     */
    NotificationType(String notificationName, String channelId){
        this.technicalName = notificationName;
        this.notificationChannel = channelId;
    }

    public final String getNotificationChannel() {
        return this.notificationChannel;
    }

    public final String getTechnicalName() {
        return this.technicalName;
    }
}
