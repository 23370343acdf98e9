/*
 * Error callback for the settings load: hides loading and the push options, shows the
 * no-connection state, and still offers the vibration option when the device has a push
 * registration.
 */
package app.reminder.presenter;

import app.reminder.model.ReminderSettingsModel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler<T> implements rx.functions.Action1<T> {
   public final ReminderSettingsPresenter presenter;

   public ErrorHandler(ReminderSettingsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void call(T error) {
      ReminderSettingsPresenter.requireView(this.presenter).hideLoading();
      ReminderSettingsPresenter.requireView(this.presenter).hidePushNotificationsSettingOptions();
      ReminderSettingsPresenter.requireView(this.presenter).showNoConnection();
      ReminderSettingsModel model = this.presenter.model;
      // The model field must be injected before an error arrives, or this throws.
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      if (model.hasDeviceRegistration()) {
         ReminderSettingsPresenter.requireView(this.presenter).showVibrateSettingOption();
      }

   }
}
