/*
 * Callback that ignores its argument and uses a registration flag captured at construction to
 * either show the push options and hide the no-connection message or do the opposite.
 */
package app.reminder.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStateUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
   public final ReminderSettingsPresenter presenter;
   public final boolean hasDeviceRegistration;

   public ViewStateUpdater(ReminderSettingsPresenter presenter, boolean hasDeviceRegistration) {
      super(1);
      this.presenter = presenter;
      this.hasDeviceRegistration = hasDeviceRegistration;
   }

   @Override
   public Unit invoke(Object it) {
      // The flag is fixed when the updater is built, so a later change in registration shows only
      // through a new updater.
      if (this.hasDeviceRegistration) {
         ReminderSettingsPresenter.requireView(this.presenter).showPushNotificationsSettingOptions();
         ReminderSettingsPresenter.requireView(this.presenter).hideNoConnection();
      } else {
         ReminderSettingsPresenter.requireView(this.presenter).hidePushNotificationsSettingOptions();
         ReminderSettingsPresenter.requireView(this.presenter).showNoConnection();
      }
      return Unit.INSTANCE;
   }
}
