/*
 * Clears the last-sync record for the ACTIVITY_DEFINITION_MINE sync type, logs the time taken as a
 * breadcrumb and reports success with 0.
 */
package app.cleanup.jobs;

import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.db.clubgoal.LastSyncPrefs;
import app.sync.task.SyncTask;
import app.sync4.SyncType;

import java.util.Locale;

public class CleanUserActivityJob extends SyncTask {

  public long startTimeMillis;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    startTimeMillis = System.currentTimeMillis();
    // Only the sync record is cleared; this job deletes no activity definition rows.
    LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_MINE);
    long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
    String format = String.format(Locale.ENGLISH, "%s : %dms", "clean user activity definitions", elapsedTimeMillis);
    CursorUtils.logBreadcrumb(format);

    subscriber.onSuccess(0L);
  }

}
