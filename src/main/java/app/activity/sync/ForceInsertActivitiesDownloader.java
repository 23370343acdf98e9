/*
 * Fetches the full activity list and inserts every activity not flagged deleted, without comparing
 * it to local rows. It is used for a first sync, after flagged local activities have been removed.
 * The inserted result goes to SaveClubIdAction with this step's description, and errors go to
 * SyncErrorHandler.
 */
package app.activity.sync;

import activity.db.ActivityRepository;
import app.activity.list.ActivityListRepository;
import activity.plan.Activity;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ForceInsertActivitiesDownloader implements Single.OnSubscribe {
  public ActivityListRepository activityRequester;

  public ActivityRepository activityDataMapper;

  public Single<List<Activity>> getActivities() {
    return this.activityRequester.getActivities();
  }

  public Action1<Integer> createSubscriber(SingleSubscriber<? super Long> singleSubscriber) {
    return new SaveClubIdAction(singleSubscriber, this.getDescription(), SyncType.ACTIVITY);
  }

  @Override
  public void call(Object arg0) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) arg0;
    Action1 onSuccess = this.createSubscriber(singleSubscriber);
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    this.getActivities().flatMap(new NonDeletedMapper()).subscribe(onSuccess, onError);
  }

  public String getDescription() {
    return "activities force inserted";
  }

  public final class NonDeletedMapper implements Func1 {
    @Override
    public Object call(Object param1) {
      List activities = (List) param1;
      // An empty download emits 0 and skips the insert.
      if (activities.isEmpty()) {
        return Single.just(0);
      } else {
        ArrayList<Activity> activitiesToInsert = new ArrayList<>();
        int size = activities.size();

        for (int i = 0; i < size; ++i) {
          Activity activity = (Activity) activities.get(i);
          // Deleted activities are dropped; if all are deleted, insertActivities receives an empty
          // list.
          if (!activity.deleted) {
            activitiesToInsert.add(activity);
          }
        }

        return ForceInsertActivitiesDownloader.this.activityDataMapper.insertActivities(activitiesToInsert);
      }
    }
  }
}
