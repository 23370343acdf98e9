/*
 * Fallback for a failed remote delete. If the error is an ApiException2 reporting missing or
 * throttled, the activity is written back locally through insertActivity. Any other error becomes
 * a plain 0, so this activity's single succeeds instead of failing.
 */
package app.activity.sync;

import app.account.data.error.ApiException2;
import activity.plan.Activity;

import rx.Single;
import rx.functions.Func1;

public final class DeleteErrorHandler<T, R> implements Func1 {

  public final Activity activity;
  public final DeletedActivitiesSender owner;

  @Override
  public Object call(Object o) {
    Throwable it = (Throwable) o;
    Object result;
    if (it instanceof ApiException2 && ((ApiException2) it).isMissingOrThrottled()) {
      result = this.owner.activityDataMapper.insertActivity(this.activity);
    } else {
      result = Single.just(0);
    }
    return result;
  }

  public DeleteErrorHandler(DeletedActivitiesSender owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }
}
