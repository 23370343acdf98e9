/*
 * Uploads local activities that have no remote id and are not deleted, then stores the id the
 * server assigns. call selects the rows, and ActivityListSyncMapper turns the list into one
 * request Single per activity, each chained to SyncResponseHandler and UnsyncedErrorHandler, which
 * activityRequester then merges. The outcome reaches the subscriber through the TimedAction or
 * SyncErrorHandler. All three public fields must be set before the Single is subscribed.
 */
package app.activity.sync;

import android.content.ContentValues;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import activity.plan.Activity;
import app.activity.list.ActivityListRepository;
import activity.request.url.ActivityRequestUrl;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnsyncedActivitySync implements Single.OnSubscribe<Object> {

  public ActivityDatabaseQuery activityRepository;
  public ActivityRepository activityDataMapper;
  public ActivityListRepository activityRequester;

  /**
   * An unassigned field throws the Kotlin uninitialized-property exception, so both response paths
   * in SyncResponseHandler fail the same way instead of with a bare NullPointerException.
   */
  public final ActivityRepository getActivityDataMapper() {
    ActivityRepository activityDataMapper = this.activityDataMapper;
    if (activityDataMapper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
      throw null;
    }
    return activityDataMapper;
  }

  @Override public void call(SingleSubscriber<? super Object> singleSubscriber) {
    TimedAction synced =
        CommonUtilsKt.createKeyedPair(singleSubscriber, "singleSubscriber", singleSubscriber,
            "unsynced activities synced");

    SyncErrorHandler failed = new SyncErrorHandler(singleSubscriber);

    // Activities without a remote id that are not deleted
    SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendColumns("FROM", new String[] {ActivityColumns.TABLE_NAME});
    CommonUtilsKt.configureAndLoad(builder, "WHERE", ActivityColumns.REMOTE_ID, builder,
        "SqlQueryBuilder()\n      \u2026(ActivityColumns.REMOTE_ID)");
    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.DELETED, 0);
    // The TIMESTAMP condition is completed by whereNotNull on the next line, so rows without a
    // timestamp are never uploaded.
    builder.appendCondition("AND", ActivityColumns.TIMESTAMP);
    builder.whereNotNull();
    SqlBuilder.BuiltQuery query = builder.build();

    activityRepository.selectActivities(query)
        .flatMap(new ActivityListSyncMapper())
        .subscribe(synced, failed);
  }

  public final class ActivityListSyncMapper implements Func1<List<Activity>, Single<Number>> {
    /** The sync this mapper belongs to (its error handlers write through it). */
    public final UnsyncedActivitySync owner = UnsyncedActivitySync.this;

    @Override public Single<Number> call(List<Activity> activities) {
      // Because a List is a Collection, the capacity is the list size; the default of 10 would
      // only apply to a non-collection Iterable.
      List<Single<Integer>> singles =
          new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activities, 10));
      for (Activity activity : activities) {
        ActivityRequestUrl request =
            new ActivityRequestUrl(activityRequester.toActivityDto(activity));
        Single<ResponseData> post = activityRequester.httpClient.execute(request);
        // Errors from the request or from the Single that SyncResponseHandler returns go to
        // UnsyncedErrorHandler for this one activity.
        Single<Integer> single = post
            .flatMap(new SyncResponseHandler(activity))
            .onErrorResumeNext(new UnsyncedErrorHandler<>(this, activity));
        singles.add(single);
      }

      return activityRequester.executeMultipleRequests(singles);
    }
  }

  public final class SyncResponseHandler implements Func1<ResponseData, Single<Integer>> {

    public final Activity activity;

    public SyncResponseHandler(Activity activity) {
      this.activity = activity;
    }

    /**
     * Reads result.act_inst_id from the body. For example, {"result":{"act_inst_id":42}} stores
     * REMOTE_ID 42 and sets MODIFIED to 0 on the activity.
     */
    @Override public Single<Integer> call(ResponseData response) {
      Long activityRemoteId;
      try {
        String json = response.body;
        CursorUtils.logBreadcrumb("Request URL: " + response.requestUrl);
        CursorUtils.logBreadcrumb("Response JSON: " + json);
        activityRemoteId = new JSONObject(json).getJSONObject("result").getLong("act_inst_id");
      } catch (JSONException e) {
        CursorUtils.logBreadcrumb(
            CommonUtilsKt.stringBuilderOf("Parse error : ").append(response.body).toString());
        CursorUtils.logException(e);
        activityRemoteId = null;
      }

      // With no parsed id, the activity is passed unchanged to insertActivity, so the upload ends
      // without an error and without a remote id.
      if (activityRemoteId == null) {
        return getActivityDataMapper().insertActivity(activity);
      }

      ActivityRepository dataMapper = getActivityDataMapper();
      long remoteId = activityRemoteId;
      // A zero or negative id, for example act_inst_id 0, becomes an error Single, which
      // onErrorResumeNext routes to UnsyncedErrorHandler.
      if (remoteId <= 0L) {
        return Single.error(
            new Throwable(CommonUtilsKt.concat("Invalid activity remote id : ", remoteId)));
      }

      ContentValues values = new ContentValues();
      values.put(ActivityColumns.REMOTE_ID, Long.valueOf(remoteId));
      values.put(ActivityColumns.MODIFIED, Integer.valueOf(0));
      return dataMapper.insertActivityValues(activity, values);
    }
  }
}
