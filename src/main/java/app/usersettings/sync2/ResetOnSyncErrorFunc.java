/*
 * Serves as the error-resume function of the settings send. Only an ApiException flagged as
 * missing or throttled sets the stored last-modified value to 0, so the next sync downloads
 * instead of sending again. Any other error leaves the value above 0, so the next sync tries the
 * send once more.
 */
package app.usersettings.sync2;

import app.base2.BaseApplication;
import app.account.data.error.ApiException;
import app.prefs.UserPreferences;

import rx.functions.Func1;

import com.android.tools.r8.GeneratedOutlineSupport;
import app.common.util.CommonUtilsKt;

/**
 * Resets the last modified date when the API reports the settings as missing or throttled,
 * then resumes with 0.
 */
public final class ResetOnSyncErrorFunc<T, R> implements Func1 {
    public final SendUserSettings sendUserSettings;

    public ResetOnSyncErrorFunc(SendUserSettings sendUserSettings) {
        this.sendUserSettings = sendUserSettings;
    }

    @Override
    public Object call(Object obj) {
        Throwable th = (Throwable) obj;
        // The instanceof check guards the cast; non-API errors skip the reset.
        if ((th instanceof ApiException) && ((ApiException) th).isMissingOrThrottled()) {
            UserPreferences userPreferences = BaseApplication.appPrefs;
            CommonUtilsKt.putLongPreference(userPreferences.prefs, "usersettings.lastmodified", 0L);
        }
        return GeneratedOutlineSupport.A0(0, "Single.just(0)");
    }
}
