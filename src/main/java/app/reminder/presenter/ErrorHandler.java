package app.reminder.presenter;

import app.reminder.model.ReminderSettingsModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * On load failure hides loader and push settings and shows the error; confirm appears only for
 * registered devices.
 */
public final class ErrorHandler<T> implements rx.functions.Action1 {
   public final ReminderSettingsPresenter presenter;

   public ErrorHandler(ReminderSettingsPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void call(Object error) {
      ReminderSettingsPresenter.requireView(this.presenter).hideLoader();
      ReminderSettingsPresenter.requireView(this.presenter).hidePushSettings();
      ReminderSettingsPresenter.requireView(this.presenter).showError();
      ReminderSettingsModel model = this.presenter.model;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }
      if (model.hasDeviceRegistration()) {
         ReminderSettingsPresenter.requireView(this.presenter).showConfirm();
      }

   }
}
