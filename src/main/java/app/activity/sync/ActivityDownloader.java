/*
 * Downloads the activity list and reconciles it with the local database. call fetches activities
 * through the requester. DownloadedActivitiesMapper then splits them by their deleted flag:
 * flagged ones go to one bulk delete by remote id, and each other one is looked up locally and
 * passed to ActivityLocalCheck, which inserts, updates or skips it. All resulting singles are
 * combined through SingleListOnSubscribe, and the outcome goes to SaveClubIdAction, with errors
 * sent to SyncErrorHandler.
 */
package app.activity.sync;

import android.content.ContentValues;

import activity.db.ActivityColumns;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.db.write.DeleteActivityByRemoteId;
import activity.db.write.UpdateActivityByRemoteId;
import app.activity.list.ActivityListRepository;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.common.util.CommonUtilsKt;
import app.core.util.SingleListOnSubscribe;
import app.database.query.SqlBuilder;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.IntegerToScalarMapper;

public class ActivityDownloader implements Single.OnSubscribe {

  /**
   * Label handed to SaveClubIdAction through getDescription to name this sync step.
   */
  public final String description = "activities downloaded";

  public ActivityListRepository requester;

  public ActivityRepository dataMapper;

  public ActivityDatabaseQuery repository;

  public Single<List<Activity>> getActivities() {
    return this.requester.getActivities();
  }

  public final ActivityRepository getDataMapper() {
    return this.dataMapper;
  }

  public Action1<Object> createSubscriber(SingleSubscriber<? super Long> singleSubscriber) {
    return new SaveClubIdAction(singleSubscriber, this.getDescription(), SyncType.ACTIVITY);
  }

  /**
   * Runs when a Single created from this object is subscribed, so no request or database work
   * happens before that subscription.
   */
  @Override
  public void call(Object arg0) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) arg0;
    Action1 onSuccess = this.createSubscriber(singleSubscriber);
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    this.getActivities().flatMap(new DownloadedActivitiesMapper()).subscribe(onSuccess, onError);
  }

  public String getDescription() {
    return description;
  }

  public final class DownloadedActivitiesMapper implements Func1 {
    @Override public Object call(Object param1) {
      List activities = (List)param1;
      Single result;
      // An empty download emits null without touching the database.
      if (activities.isEmpty()) {
        result = Single.just(null);
      } else {
        ArrayList<Activity> localActivities = new ArrayList<>();
        ArrayList<Activity> remoteActivities = new ArrayList<>();
        int size = activities.size();
        for (int i = 0; i < size; ++i) {
          Activity it = (Activity)activities.get(i);
          // Activities flagged deleted are gathered for the single bulk delete; every other one
          // becomes a candidate for insert or update.
          if (it.deleted) {
            localActivities.add(it);
          } else {
            remoteActivities.add(it);
          }
        }

        List singles = new ArrayList<>();
        // The delete single is always first in the list, followed by one single per non-deleted
        // activity in download order.
        singles.add(new DeleteActivityByRemoteId(localActivities).asSingle().flatMap(IntegerToSingle.INSTANCE));

        List remoteSingles = new ArrayList<>();
        Iterator iterator = remoteActivities.iterator();

        while (iterator.hasNext()) {
          Activity remoteActivity = (Activity)iterator.next();
          ActivityDatabaseQuery select = ActivityDownloader.this.repository;
          long remoteId = remoteActivity.remoteId;
          // Looks up the first local row with the same remote id that is not flagged deleted;
          // LIMIT 1 means any further matching rows are not considered.
          SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
          builder.appendAll("FROM", new String[] {ActivityColumns.TABLE_NAME});
          CommonUtilsKt.appendLongCondition(builder, "WHERE", ActivityColumns.REMOTE_ID, remoteId);
          builder.append("AND", ActivityColumns.DELETED);
          builder.isEqualTo(0);
          builder.limit(1);
          SqlBuilder.BuiltQuery query = builder.build();
          // If the lookup yields null, ActivityLocalCheck treats the activity as missing locally
          // and inserts it.
          Single obs = select.selectFirstActivity(query).flatMap(new ActivityLocalCheck(remoteActivity)).flatMap(CountToSingle.INSTANCE);
          remoteSingles.add(obs);
        }

        singles.addAll(remoteSingles);
        result = Single.create(new SingleListOnSubscribe<>(singles));
      }

      return result;
    }
  }

  /**
   * Decides per downloaded activity: missing locally means insert, an older local copy means
   * update by remote id, and anything else emits 0. Example: downloaded modified at 2000 ms
   * against a local 1500 ms gives an update, while equal times of 1500 ms skip with 0.
   */
  public final class ActivityLocalCheck implements Func1 {
    public final Activity mActivity;

    public ActivityLocalCheck(Activity mActivity) {
      this.mActivity = mActivity;
    }

    @Override public Object call(Object param1) {
      Activity localActivity = (Activity)param1;
      boolean noLocalActivity = localActivity == null;
      // write when the activity is missing locally or the downloaded copy is newer
      boolean shouldWrite = noLocalActivity || this.mActivity.modified.getMillis() > localActivity.modified.getMillis();
      Object result;
      if (shouldWrite) {
        if (noLocalActivity) {
          result = ActivityDownloader.this.getDataMapper().insertSingleActivity(this.mActivity).flatMap(IntegerToScalarMapper.zeroInstance);
        } else {
          ActivityRepository mapper = ActivityDownloader.this.getDataMapper();
          Activity activity = this.mActivity;
          ActivityMapper activityMapper = mapper.activityMapper;
          // The update writes every column the activity mapper produces for the downloaded
          // activity, not only the changed ones.
          ContentValues values = activityMapper.toContentValues(activity);
          result = new UpdateActivityByRemoteId(activity, values).asSingle().flatMap(IntegerToScalarMapper.oneInstance);
        }
      } else {
        result = Single.just(0);
      }

      return result;
    }
  }
}
