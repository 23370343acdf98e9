/*
 * Last step of a successful activity sync. It ignores the incoming Integer, stores the current
 * time in milliseconds under the google_fit.last_sync preference and emits Unit. If the
 * interactor's googleFit settings are unset, it throws the uninitialized-property exception,
 * although the settings are not otherwise used.
 */
package app.fit.signin;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.prefs.UserPreferences;
import app.units.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class SyncTimestampSaver<T, R> implements rx.functions.Func1 {
    public final GoogleFitActivityInteractor interactor;

    public SyncTimestampSaver(GoogleFitActivityInteractor googleFitActivityInteractor) {
        this.interactor = googleFitActivityInteractor;
    }

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        if (this.interactor.googleFit != null) {
            Timestamp timeNow = Timestamp.Companion.now();
            Intrinsics.checkNotNullParameter(timeNow, "timestamp");
            UserPreferences userPreferences = BaseApplication.appPrefs;
            long time = timeNow.getMillis();
            CommonUtilsKt.putLongPreference(userPreferences.prefs, "google_fit.last_sync", time);
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleFit");
        throw null;
    }
}
