/*
 * Rx success callback that fills the notification settings screen from a Pair of the club schedule
 * flag and the loaded UserSettings. It writes the workout reminder time formatted by the
 * presenter's formatTime, the booked-event lead time and each push switch. It then sets which
 * sections are visible from the device registration and the schedule flag. The presenter's view,
 * model and both scheduler fields must be set, or this throws.
 */
package app.reminder.presenter;

import android.app.Application;
import android.content.Context;
import android.text.format.DateFormat;

import app.base2.BaseApplication;
import user.settings.UserSettings;
import app.reminder.scheduler.ReminderScheduler;
import app.reminder.model.ReminderSettingsModel;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRenderer<T> implements rx.functions.Action1<T> {
   public final ReminderSettingsPresenter presenter;

   public ViewRenderer(ReminderSettingsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void call(T o) {
      // The Pair comes from SettingsCombiner: first is the schedule flag, second the settings.
      Pair settingsPair = (Pair) o;
      UserSettings userSettings = (UserSettings) settingsPair.getSecond();
      // The view is fetched again before each setter through requireView, so an unset view throws
      // at its first use.
      NotificationSettingsView view = ReminderSettingsPresenter.requireView(this.presenter);
      Application app = BaseApplication.instance;
      Intrinsics.checkNotNullExpressionValue(app, "BaseApplication.instance");
      Context applicationContext = app.getApplicationContext();
      ReminderScheduler scheduler = this.presenter.reminderNotificationController;
      if (scheduler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
         throw null;
      }
      ReminderScheduler.ReminderTime reminderTime = scheduler.getWorkoutReminderTime();
      // The 12- or 24-hour form follows the device's clock setting; hour 7, minute 30 shows as
      // 7:30am or 7:30.
      view.setWorkoutReminderText(this.presenter.formatTime(reminderTime.getHourOfDay(), reminderTime.getMinute(), DateFormat.is24HourFormat(applicationContext)));
      view = ReminderSettingsPresenter.requireView(this.presenter);
      ReminderSettingsModel model = this.presenter.model;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      // The lead time comes from the model's scheduler, a separate field from the presenter's
      // scheduler used above, so both must be set.
      ReminderScheduler modelScheduler = model.reminderNotificationController;
      if (modelScheduler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
         throw null;
      }
      view.setBookedEventReminderText(modelScheduler.getSecondsInAdvance());

      view = ReminderSettingsPresenter.requireView(this.presenter);
      // A switch is on only when its value is exactly 1; a missing key (null) or any other number
      // shows it off, matching the 1 or 0 that setReminderEnabled writes.
      Integer value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SCHEDULE_EVENT_BOOKING);
      view.setEventBookingEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_LIKES);
      view.setLikesEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG);
      view.setCommentOnGroupMessagesEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG);
      view.setCommentOnBlogsEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT);
      view.setCommentOnGroupCommentEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT);
      view.setCommentOnBlogCommentEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_PRIVATE_MESSAGE);
      view.setPrivateMessageEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_NEW_GROUP_MSG);
      view.setNewGroupMessageEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_NEW_FOLLOWER);
      view.setNewFollowerEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_PROFILE_REACTION);
      view.setNewMessageOnProfileEnabled(value != null && value == 1);

      view = ReminderSettingsPresenter.requireView(this.presenter);
      value = userSettings.getSetting(UserSettings.SettingKey.PUSH_SOCIAL_ACHIEVEMENT);
      view.setAchievementEnabled(value != null && value == 1);

      ReminderSettingsPresenter.requireView(this.presenter).hideLoading();
      // The vibration option is shown on every successful load, with or without a device
      // registration.
      ReminderSettingsPresenter.requireView(this.presenter).showVibrateSettingOption();
      ReminderSettingsModel registrationModel = this.presenter.model;
      if (registrationModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      // hasDeviceRegistration is asked twice, for the push options and for the no-connection
      // message; with no registration both end in the state ErrorHandler shows on failure.
      if (registrationModel.hasDeviceRegistration()) {
         ReminderSettingsPresenter.requireView(this.presenter).showPushNotificationsSettingOptions();
      } else {
         ReminderSettingsPresenter.requireView(this.presenter).hidePushNotificationsSettingOptions();
      }

      ReminderSettingsModel errorModel = this.presenter.model;
      if (errorModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      if (errorModel.hasDeviceRegistration()) {
         ReminderSettingsPresenter.requireView(this.presenter).hideNoConnection();
      } else {
         ReminderSettingsPresenter.requireView(this.presenter).showNoConnection();
      }

      // The joined-events reminder row depends only on the schedule flag, not on the push
      // registration.
      if ((Boolean) settingsPair.getFirst()) {
         ReminderSettingsPresenter.requireView(this.presenter).showJoinedEventsReminder();
      } else {
         ReminderSettingsPresenter.requireView(this.presenter).hideJoinedEventsReminder();
      }

   }
}
