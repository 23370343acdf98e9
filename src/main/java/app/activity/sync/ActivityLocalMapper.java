/*
 * After a successful update request for one activity, writes that activity locally again through
 * the sync task's data mapper and ignores the response; the result is the Single from
 * insertActivityAsNew.
 */
package app.activity.sync;

import activity.plan.Activity;
import activity.db.ActivityRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class ActivityLocalMapper<T, R> implements Func1 {

  public final UpdatedActivitySync syncTask;
  public final Activity activity;

  @Override
  public Object call(Object response) {
       ActivityRepository activityDataMapper = this.syncTask.activityDataMapper;
     // If the field was never assigned, this throws the Kotlin uninitialized-property exception
     // rather than a bare NullPointerException.
     if(activityDataMapper == null) {
       Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
       throw null;
     } else {
       return activityDataMapper.insertActivityAsNew(this.activity);
     }
   }

   public ActivityLocalMapper(UpdatedActivitySync syncTask, Activity activity) {
       this.syncTask = syncTask;
       this.activity = activity;
   }
}
