/*
 * Runs as the body of a Single. It reads two settings from the preferences, wraps them in a
 * UserSettings and puts them to the backend. On success the stored last-modified value is set to 0
 * and the result is mapped to 1. On failure ResetOnSyncErrorFunc takes over the stream. The
 * outcome goes to a TimedAction and errors go to a SyncErrorHandler.
 */
package app.usersettings.sync2;

import app.base2.BaseApplication;
import app.usersettings.sync.UserSettingsSync;
import user.settings.UserSettings;
import user.settings.UserSettingsMapper;
import app.prefs.ClubPreferenceBase;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.HashMap;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Sends the user settings stored in the preferences to the backend.
 */
public final class SendUserSettings implements Single.OnSubscribe {
    public UserSettingsSync userSettingsRequester;
    public UserSettingsMapper userSettingsMapper;
    public ClubPreferenceBase userSettingsPrefsDataMapper;

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        TimedAction timedAction = new TimedAction(singleSubscriber, "user settings sent");
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
        UserSettingsSync userSettingsSync = this.userSettingsRequester;
        // The boolean is sent as 1 or 0, the encoding the download decodes by comparing with 1; an
        // unset flag sends 0, and an unset avatar type also sends 0.
        int addCaloriesBurned = BaseApplication.appPrefs.prefs.getBoolean("usersettings.nutrition_add_calories_burned", false) ? 1 : 0;
        int avatarType = BaseApplication.appPrefs.prefs.getInt("usersettings.avatar_type", 0);
        HashMap<UserSettings.SettingKey, Integer> map = new HashMap<>();
        map.put(UserSettings.SettingKey.ADD_NUTRITION_EXERCISE_CALORIES, addCaloriesBurned);
        map.put(UserSettings.SettingKey.AVATAR_TYPE, avatarType);
        UserSettings userSettings = new UserSettings(map);
        // onErrorResumeNext sits after both maps, so it also catches an error thrown while
        // resetting the preference, not only a failed put.
        userSettingsSync.putUserSettings(userSettings).map(new ResetLastModifiedOnSend<>(this)).map(UnitToOneIgnoredMapper.INSTANCE).onErrorResumeNext(new ResetOnSyncErrorFunc<>(this)).subscribe(timedAction, syncErrorHandler);
    }
}
