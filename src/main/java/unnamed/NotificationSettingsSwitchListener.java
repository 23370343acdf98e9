/*
 * Maps each switch on the notification settings screen to the setting it controls, using a mode
 * from 0 to 13. Most modes pass the new checked state to the presenter's reminder model under a
 * UserSettings key. One mode uses the model's workout reminder setter, and two modes write a
 * boolean straight into the app's shared preferences. Every mode first requires the model to be
 * set, including the preference-only ones, and throws an uninitialized-property exception
 * otherwise.
 */
package unnamed;

import app.base2.BaseApplication;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import user.settings.UserSettings;
import app.reminder.model.ReminderSettingsModel;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    /**
     * z is the switch's new checked state, passed on unchanged as the enabled value.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            // Modes 0 through 4 cover private messages, group messages, new followers, profile
            // reactions and achievements, in that order.
            case 0: {
                // The model is read through the presenter on every change, so toggling a switch
                // before the model is set throws.
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_PRIVATE_MESSAGE, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 1: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_NEW_GROUP_MSG, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 2: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_NEW_FOLLOWER, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 3: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_PROFILE_REACTION, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 4: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_ACHIEVEMENT, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 5: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                // This branch still requires the model to be set, but it writes the vibration
                // choice straight to the "profile.vibrate_on_push" preference rather than through
                // the model.
                if (model != null) {
                    SharedPreferences.Editor edit = BaseApplication.appPrefs.prefs.edit();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the switch handler does not block on storage.
                    edit.putBoolean("profile.vibrate_on_push", z).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            case 6: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    // Workout reminders use their own setter on the model rather than a
                    // SettingKey.
                    model.setWorkoutReminderEnabled(z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 7: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    // Joined-event reminders are also written straight to shared preferences,
                    // under "usersettings.reminder.joined_events.enabled".
                    SharedPreferences.Editor edit2 = BaseApplication.appPrefs.prefs.edit();
                    edit2.putBoolean("usersettings.reminder.joined_events.enabled", z).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            // Mode 8 passes the only scheduling key here. The other model-backed modes pass social
            // keys.
            case 8: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SCHEDULE_EVENT_BOOKING, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            // Modes 9 to 13 cover likes and the four comment notifications: after a group message,
            // after a blog, after a group comment, and after a blog comment.
            case 9: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_LIKES, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 10: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 11: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 12: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            case 13: {
                ReminderSettingsModel model = ((NotificationSettingsActivity) this.target).getPresenter().model;
                if (model != null) {
                    model.setReminderEnabled(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, z);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            }
            // Modes outside 0 to 13 throw NullPointerException when the switch changes.
            default:
                throw null;
        }
    }

    /**
     * target must be a NotificationSettingsActivity. The cast happens on each change, not here.
     */
    public NotificationSettingsSwitchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
