/*
 * Starts the heart rate session upload when subscribed: the inner subscriber logs a breadcrumb,
 * then wraps the held upload step in a new Single and subscribes the incoming subscriber to it.
 */
package app.sync.heartrate;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.sync.task2.SyncTask;

public final class ActivityHeartRateSyncTask extends SyncTask {
  public UnsyncedHeartRateSessionSync sendUnSyncedActivityHeartRateSession;

  public final class ActivityHeartRateSyncSubscriber implements Single.OnSubscribe {
    @Override public void call(Object singleSubscriber) {
      SingleSubscriber singleSubscriber2 = (SingleSubscriber) singleSubscriber;
      CursorUtils.logBreadcrumb("Run activity heart rate sync task");
      Single.create(sendUnSyncedActivityHeartRateSession).subscribe(singleSubscriber2);
    }
  }
}
