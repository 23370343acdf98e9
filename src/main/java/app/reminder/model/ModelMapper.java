/*
 * Rx mapping step that casts each value to UserSettings, stores it on the shared
 * ReminderSettingsModel and passes it on unchanged.
 */
package app.reminder.model;

import user.settings.UserSettings;

import rx.functions.Func1;

public final class ModelMapper<T, R> implements Func1 {
   public final ReminderSettingsModel model;

   public ModelMapper(ReminderSettingsModel model) {
      this.model = model;
   }

   @Override
   public Object call(Object o) {
      UserSettings userSettings = (UserSettings) o;
      this.model.settings = userSettings;
      return userSettings;
   }
}
