/*
 * Maps a successful settings send to Unit after setting the stored last-modified value to 0.
 * SyncUserSettingsTask reads that value, so with 0 stored the next sync downloads instead of
 * sending.
 */
package app.usersettings.sync2;

import app.base2.BaseApplication;
import app.prefs.UserPreferences;

import kotlin.Unit;

import rx.functions.Func1;

import app.common.util.CommonUtilsKt;

/**
 * Resets the last modified date once the user settings were sent.
 */
public final class ResetLastModifiedOnSend<T, R> implements Func1 {
    public final SendUserSettings sendUserSettings;

    public ResetLastModifiedOnSend(SendUserSettings sendUserSettings) {
        this.sendUserSettings = sendUserSettings;
    }

    @Override
    public Object call(Object obj) {
        UserPreferences userPreferences = BaseApplication.appPrefs;
        CommonUtilsKt.putLongPreference(userPreferences.prefs, "usersettings.lastmodified", 0L);
        // SendUserSettings then turns this Unit into 1 through UnitToOneIgnoredMapper.
        return Unit.INSTANCE;
    }
}
