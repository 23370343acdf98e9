/*
 * Declares the callbacks a notification settings screen implements so other code can drive it:
 * turning each notification switch on or off, showing loader, progress, retry, error and save
 * states, showing a reminder offset, and opening push, email, sound or settings screens.
 */
package app.settings.notification.action;

import app.reminder.model.ReminderOffset;

public interface NotificationSettingsView {
    void clearSelection();

    void finish3();

    void hideProgress();

    void onSaved();

    void openSettings();

    void refreshAll();

    void refreshList();

    void setAwardsEnabled(boolean enabled);

    void setChallengeEnabled(boolean enabled);

    void setCommentEnabled(boolean enabled);

    void setDailyEnabled(boolean enabled);

    void setEmailEnabled(boolean enabled);

    void setFollowEnabled(boolean enabled);

    void setLikeEnabled(boolean enabled);

    void setMentionEnabled(boolean enabled);

    void setNotificationsEnabled(boolean enabled);

    void setPromoEnabled(boolean enabled);

    void setReminderEnabled(boolean enabled);

    void setSocialEnabled(boolean enabled);

    void setSoundEnabled(boolean enabled);

    /**
     * Passes the range as two plain ints; nothing here fixes their unit or requires start to come
     * before end.
     */
    void setTimeRange(int start, int end);

    void setVibrateEnabled(boolean enabled);

    void setWeeklyEnabled(boolean enabled);

    /**
     * Like showSelectedOption, this takes a ReminderOffset, the only parameter type here besides
     * boolean, int and String.
     */
    void showChannel(ReminderOffset reminderOffset);

    void showConfirm();

    void showDialog();

    void showEmailSettings();

    void showError();

    void showLoader();

    void showProgress();

    void showPushSettings();

    void showRetry();

    void showSaveFailed();

    void showSelectedOption(ReminderOffset reminderOffset);

    void showSoundSettings();

    void showTitle(String title);
}
