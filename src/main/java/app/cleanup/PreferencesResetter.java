/*
 * Runs as the last step of hardClean: it snapshots six values, wipes two preference stores, writes
 * the values back, and passes the incoming count through unchanged.
 */
package app.cleanup;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

// Clears the app and last-sync preferences, keeping the database version, install id,
// test-server settings, first launch time and rating state.
public final class PreferencesResetter<T, R> implements Func1 {
   public static final PreferencesResetter INSTANCE = new PreferencesResetter();

   @Override
   public Object call(Object value) {
      Number num = (Number) value;
      Intrinsics.checkNotNullParameter(num, "number");
      // The reads fall back to 0, empty strings, false and 0L, so a key that was absent is written
      // back afterwards as a stored default value.
      int tableVer = BaseApplication.appPrefs.prefs.getInt("database_tables_version", 0);
      String serverId = BaseApplication.appPrefs.prefs.getString("dev.test_server_id", "");
      String installId = BaseApplication.appPrefs.prefs.getString("install_id", "");
      // The test-server flag is read through isTestMode() but written back under
      // "dev.usetest".
      boolean useTestServer = BaseApplication.appPrefs.isTestMode();
      long firstLaunch = BaseApplication.appPrefs.prefs.getLong("app.first_launch", 0L);
      boolean rateDone = BaseApplication.appPrefs.prefs.getBoolean("app.rate_done", false);

      // A null application instance throws before anything is cleared, leaving both stores intact.
      BaseApplication application = BaseApplication.instance;
      if (application == null) {
         throw null;
      }
      // The snapshot above must be taken before this clear; read afterwards, every value would
      // come back as its default.
      BaseApplication.appPrefs.prefs.edit().clear().apply();
      application.lastSyncEditor().clear().apply();

      CommonUtilsKt.putIntPreference(BaseApplication.appPrefs.prefs, "database_tables_version", tableVer);
      CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "dev.usetest", useTestServer);
      CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "install_id", installId);
      CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "dev.test_server_id", serverId);
      CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "app.first_launch", firstLaunch);
      CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "app.rate_done", rateDone);
      // The count produced by SyncAllTask is returned as received, so hardClean's caller sees it
      // unchanged.
      return num;
   }
}
