/*
 * Turns a failed update request for one activity into a fallback Single. A missing-or-throttled
 * API error re-inserts the activity locally as new, and any other error resolves to 0.
 */
package app.activity.sync;

import app.account.data.error.ApiException2;
import activity.plan.Activity;
import activity.db.ActivityRepository;
import app.common.util.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class RecoverableErrorMapper<T, R> implements Func1 {

  public final UpdatedActivitySync syncTask;
  public final Activity activity;

  @Override public Object call(Object obj) {
      Throwable error = (Throwable)obj;
      UpdatedActivitySync syncTask = this.syncTask;
      Activity activity = this.activity;
      Object result;
      // Only ApiException2 can report isMissingOrThrottled; any other Throwable, such as a network
      // failure, takes the else branch.
      if((error instanceof ApiException2) && ((ApiException2)error).isMissingOrThrottled()) {
         ActivityRepository activityDataMapper = syncTask.activityDataMapper;
         if(activityDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
            throw null;
         } else {
            result = activityDataMapper.insertActivityAsNew(activity);
         }
      } else {
         // Emitting 0 instead of rethrowing means this activity's request error never reaches the
         // downstream subscriber as an error.
         result = rx.Single.just(0);
      }

      return result;
   }

   public RecoverableErrorMapper(UpdatedActivitySync syncTask, Activity activity) {
      this.syncTask = syncTask;
      this.activity = activity;
   }
}
