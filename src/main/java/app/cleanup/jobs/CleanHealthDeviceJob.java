/*
 * Clears the app preferences under the "device." prefix through UserPreferences.clearWithPrefix,
 * logs the time taken as a breadcrumb and reports success with 0.
 */
package app.cleanup.jobs;

import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import app.sync.task.SyncTask;

import java.util.Locale;

public class CleanHealthDeviceJob extends SyncTask {

  public long startTimeMillis;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    startTimeMillis = System.currentTimeMillis();

    UserPreferences.clearWithPrefix(BaseApplication.getAppPrefs().prefs, "device.");

    long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
    String format = String.format(Locale.ENGLISH, "%s : %dms", "clean neo health connections",
        elapsedTimeMillis);
    CursorUtils.logBreadcrumb(format);
    // There is no try block here, so an exception from the clear propagates out of call and
    // onSuccess is not reached.
    subscriber.onSuccess(0L);
  }

}
