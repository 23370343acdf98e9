/*
 * Rx two-argument function that pairs the flag for whether any club has the schedule enabled with
 * the loaded UserSettings; ViewRenderer reads the Pair back as first and second.
 */
package app.reminder.presenter;

import user.settings.UserSettings;

import rx.functions.Func2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCombiner<T1, T2, R> implements Func2 {
   public static final SettingsCombiner INSTANCE = new SettingsCombiner<>();

   @Override
   public Object call(Object o, Object o2) {
      Boolean scheduleEnabledInAnyClub = (Boolean) o;
      UserSettings userSettings = (UserSettings) o2;
      Intrinsics.checkNotNullExpressionValue(scheduleEnabledInAnyClub, "scheduleEnabledInAnyClub");
      // Both inputs must be non-null; a null throws here.
      Intrinsics.checkNotNull(userSettings);
      return new Pair<>(scheduleEnabledInAnyClub, userSettings);
   }
}
