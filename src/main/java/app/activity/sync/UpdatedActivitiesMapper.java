/*
 * Builds one update request per modified activity from the list UpdatedActivitySync loaded, then
 * merges them with executeMultipleRequests. On success, ActivityLocalMapper writes the activity
 * locally. On failure, RecoverableErrorMapper either re-inserts it as new or yields 0, so most
 * request errors do not fail the batch.
 */
package app.activity.sync;

import activity.plan.Activity;
import activity.request.body.ActivityJsonBody;
import app.activity.list.ActivityListRepository;
import activity.request.url.ActivityUnitsUrl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UpdatedActivitiesMapper<T, R> implements Func1 {

  public final UpdatedActivitySync syncTask;

  @Override public Object call(Object obj) {
      Iterable activities = (List)obj;
      UpdatedActivitySync syncTask = this.syncTask;
      int initialCapacity = CollectionsKt.collectionSizeOrDefault(activities, 10);
      ArrayList<Single<Integer>> singles = new ArrayList<>(initialCapacity);
      Iterator iterator = activities.iterator();

      while(iterator.hasNext()) {
         Activity activity = (Activity)iterator.next();
         // The requester is reread from the sync task on every pass and again after the loop; an
         // unset field throws the Kotlin uninitialized-property exception.
         ActivityListRepository activityRequester = syncTask.activityRequester;
         if(activityRequester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityRequester");
            throw null;
         }

         ActivityJsonBody body = activityRequester.toActivityDto(activity);
         Long activityRemoteId = activity.remoteId;
         // These rows were selected as already having a remote id, which addresses the activity on
         // the server in ActivityUnitsUrl.
         long remoteId = activityRemoteId;
         ActivityUnitsUrl request = new ActivityUnitsUrl(body, remoteId);
         Single putSingle = activityRequester.httpClient.execute(request);
         Single actionIfError = putSingle.flatMap(new ActivityLocalMapper<>(syncTask, activity)).onErrorResumeNext(new RecoverableErrorMapper<>(syncTask, activity));
         singles.add(actionIfError);
      }

      ActivityListRepository requester = syncTask.activityRequester;
      if(requester == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activityRequester");
         throw null;
      } else {
         Single<Number> result = requester.executeMultipleRequests(singles);
         return result;
      }
   }

   public UpdatedActivitiesMapper(UpdatedActivitySync syncTask) {
      this.syncTask = syncTask;
   }
}
