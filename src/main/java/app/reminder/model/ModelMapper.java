package app.reminder.model;

import user.settings.UserSettings;

import d3.t.g_2;

/**
 * Stores the emitted settings on the model as a side effect and passes them through unchanged.
 */
public final class ModelMapper<T, R> implements g_2 {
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
