/*
 * Copies two settings from a downloaded UserSettings into the app preferences and yields Unit,
 * which the download chain maps to 1. The nutrition flag is stored as a boolean that is true only
 * when the setting equals 1, so 0 or 2 both store false. The avatar type is stored as its raw int.
 * A null download writes nothing and yields null.
 */
package app.usersettings.sync2;

import app.base2.BaseApplication;
import user.settings.UserSettings;
import app.prefs.UserPreferences;

import kotlin.Unit;

import rx.functions.Func1;

import app.common.util.CommonUtilsKt;

/**
 * Saves the downloaded user settings in the preferences.
 */
public final class SaveDownloadedUserSettings<T, R> implements Func1 {
    public final DownloadUserSettings downloadUserSettings;

    public SaveDownloadedUserSettings(DownloadUserSettings downloadUserSettings) {
        this.downloadUserSettings = downloadUserSettings;
    }

    @Override
    public Object call(Object obj) {
        UserSettings userSettings = (UserSettings) obj;
        if (userSettings == null) {
            return null;
        }
        boolean z2 = userSettings.getSetting(UserSettings.SettingKey.ADD_NUTRITION_EXERCISE_CALORIES).intValue() == 1;
        UserPreferences userPreferences = BaseApplication.appPrefs;
        CommonUtilsKt.putBooleanPreference(userPreferences.prefs, "usersettings.nutrition_add_calories_burned", z2);
        Integer avatarType = userSettings.getSetting(UserSettings.SettingKey.AVATAR_TYPE);
        UserPreferences userPreferences2 = BaseApplication.appPrefs;
        CommonUtilsKt.putIntPreference(userPreferences2.prefs, "usersettings.avatar_type", avatarType.intValue());
        return Unit.INSTANCE;
    }
}
