/*
 * Turns off the connection flag stored under the google_fit prefix and resets its last-sync time
 * to 0. It then logs the elapsed milliseconds as a breadcrumb and reports success with 0.
 */
package app.cleanup.jobs;

import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.sync.task.SyncTask;

import java.util.Locale;

public class CleanGoogleFitJob extends SyncTask {

  public long startTimeMillis;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    // Timing starts before both preference writes, so both fall inside the logged duration.
    startTimeMillis = System.currentTimeMillis();
    CommonUtilsKt.putBooleanPreference(BaseApplication.getAppPrefs().prefs,
        "google_fit.connection_enabled", false);
    // A value of 0 is written rather than removing the key.
    BaseApplication.getAppPrefs().prefs.edit().putLong("google_fit.last_sync",
        0L).apply();
    long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
    String format = String.format(Locale.ENGLISH, "%s : %dms", "clean neo health connections",
        elapsedTimeMillis);
    CursorUtils.logBreadcrumb(format);

    // The emitted 0 is a fixed value, not a count of cleared entries.
    subscriber.onSuccess(0L);
  }

}
