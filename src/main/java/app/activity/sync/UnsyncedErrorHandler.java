/*
 * Error fallback for one activity in the unsynced-activity sync. An ApiException2 reporting
 * missing or throttled leads to a local insertActivity through the outer UnsyncedActivitySync. Any
 * other error becomes 0, so the failure does not propagate.
 */
package app.activity.sync;

import app.account.data.error.ApiException2;
import activity.plan.Activity;

import rx.Single;
import rx.functions.Func1;

public final class UnsyncedErrorHandler<T, R> implements Func1 {

  public final Activity activity;
  public final UnsyncedActivitySync.ActivityListSyncMapper owner;

  @Override
  public Object call(Object o) {
    Throwable it = (Throwable) o;
    return it instanceof ApiException2 && ((ApiException2) it).isMissingOrThrottled()
        ? this.owner.owner.getActivityDataMapper().insertActivity(this.activity)
        : Single.just(0);
  }

  public UnsyncedErrorHandler(UnsyncedActivitySync.ActivityListSyncMapper owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }
}
