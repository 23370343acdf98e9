/*
 * Sends one remote delete request per locally deleted activity. On success, MapActivityResponse
 * writes the activity locally. On failure, DeleteErrorHandler either writes it locally or turns
 * the error into 0. All requests are run together through executeMultipleRequests.
 */
package app.activity.sync;

import app.api.client.ApiService;
import app.activity.list.ActivityListRepository;
import activity.plan.Activity;
import activity.request.url.ActivityInstanceUrl;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Func1;

public final class DeleteRemoteActivities<T, R> implements Func1 {
  public final DeletedActivitiesSender owner;

  @Override
  public Object call(Object o) {
    List it = (List) o;
    DeletedActivitiesSender sender = this.owner;
    // Sized to the input list, which gets exactly one single per activity.
    ArrayList<Single<Integer>> singles = new ArrayList<>(it.size());

    for (Activity activity : (Iterable<Activity>) it) {
      ActivityListRepository requester = sender.activityRequester;
      // The coaching flag is read per activity and passed into the request URL.
      boolean inCoachingApp = requester.cache.hasCoachingFeatures();
      ActivityInstanceUrl request = new ActivityInstanceUrl(activity, inCoachingApp);
      Single deleteSingle = requester.httpClient.execute(request);
      Single single = deleteSingle.flatMap(new MapActivityResponse<>(sender, activity)).onErrorResumeNext(new DeleteErrorHandler<>(sender, activity));
      singles.add(single);
    }

    ApiService baseRequester = sender.activityRequester;
    Single<Number> result = baseRequester.executeMultipleRequests(singles);
    return result;
  }

  public DeleteRemoteActivities(DeletedActivitiesSender owner) {
    this.owner = owner;
  }
}
