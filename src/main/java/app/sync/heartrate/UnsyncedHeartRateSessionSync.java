/*
 * Uploads heart rate sessions that are flagged dirty and whose activity has a remote id and
 * belongs to the active user. On subscription it builds that query and loads the matching
 * sessions. SessionUploadMapper then creates one request per session, followed by a local insert
 * through SessionDataMapper or by the fallback in SessionUploadErrorHandler. All per-session
 * Singles are combined by executeMultipleRequests. The result goes to the subscriber through
 * TimedAction and errors through SyncErrorHandler. The four public fields are dereferenced on
 * every call, so they must be set before subscribing.
 */
package app.sync.heartrate;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import app.heartrate.json.HeartRateValuesJson;
import activity.heartrate.url.HeartRateRequestUrl;
import app.heartrate.fetch.HeartRateFetcher;
import activity.db.ActivityColumns;
import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.activity.heartrate.ActivityHeartRateSessionQuery;
import app.activity.heartrate.ActivityHeartRateTable;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSession;
import app.api.client.ApiService;
import app.database.query.SqlBuilder;
import app.userprofile.UserProfileManager;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.ArrayList;
import java.util.List;

public final class UnsyncedHeartRateSessionSync implements Single.OnSubscribe {
  public ActivityHeartRateSessionQuery activityHeartRateSessionRepository;
  public HeartRateFetcher activityHeartRateSessionRequester;
  public ActivityHeartRateSessionOperations dataMapper;
  public UserProfileManager userDetails;

  @Override public void call(Object singleSubscriber) {
    SingleSubscriber singleSubscriber2 = (SingleSubscriber) singleSubscriber;
    // Both wrap the same subscriber: TimedAction receives the success result of the chain
    // subscribed below and SyncErrorHandler any error from it.
    TimedAction action = new TimedAction(singleSubscriber2, "unsynced activity heart rate values synced");
    SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber2);

    ActivityHeartRateSessionQuery sessionRepository = this.activityHeartRateSessionRepository;
    UserProfileManager userDetails = this.userDetails;
    int userId = userDetails.getActiveUserId();
    String joinCondition = sessionRepository.buildJoinCondition();

    // Sessions flagged for sync whose activity has a remote id and belongs to the active user.
    SqlBuilder builder = new SqlBuilder();
    builder.select(new String[] {
        ActivityHeartRateTable.TABLE_NAME + "." + ActivityHeartRateTable.COLUMN_ID,
        ActivityColumns.TABLE + "." + ActivityColumns.LOCAL_ID + " as activity_local_id",
        ActivityColumns.TABLE + "." + ActivityColumns.REMOTE_ID + " as activity_remote_id",
        ActivityHeartRateTable.TABLE_NAME + "." + ActivityHeartRateTable.COLUMN_HEART_RATE_VALUES,
        ActivityHeartRateTable.TABLE_NAME + "." + ActivityHeartRateTable.COLUMN_DIRTY });
    builder.appendColumns("FROM", new String[] { ActivityHeartRateTable.TABLE_NAME });
    // Although this is a LEFT JOIN, the REMOTE_ID not-null test below drops session rows without a
    // matching activity, so only joined rows remain.
    builder.appendCondition("LEFT JOIN", ActivityColumns.TABLE);
    builder.appendCondition("ON", joinCondition);
    builder.appendCondition("WHERE", ActivityHeartRateTable.TABLE_NAME + "." + ActivityHeartRateTable.COLUMN_DIRTY);
    builder.whereEquals(1);
    builder.appendCondition("AND", ActivityColumns.TABLE + "." + ActivityColumns.REMOTE_ID);
    builder.whereNotNull();
    builder.appendCondition("AND", ActivityColumns.TABLE + "." + ActivityColumns.USER_ID);
    // The user id is read once per call, so sessions of a user who becomes active later are only
    // picked up by a later subscription.
    builder.whereEquals(userId);
    SqlBuilder.BuiltQuery query = builder.build();

    // flatMap turns the loaded session list into one combined upload Single; an empty list leads
    // to an empty list of Singles being passed to executeMultipleRequests.
    sessionRepository.selectHeartRateSessions(query).flatMap(new SessionUploadMapper()).subscribe(action, syncErrorHandler);
  }

  public final class SessionUploadMapper implements Func1 {
    @Override
    public Object call(Object sessions) {
      List<HeartRateSession> sessionList = (List<HeartRateSession>) sessions;
      // Sized to the session count, since exactly one Single is added per session.
      ArrayList<Single<Integer>> singles = new ArrayList<>(sessionList.size());
      for (HeartRateSession session : sessionList) {
        HeartRateFetcher sessionRequester = activityHeartRateSessionRequester;
        HeartRateJsonParser heartRateJsonParser = sessionRequester.heartRateJsonParser;
        // The values are serialized to a JSON string with the requester's own parser and sent
        // together with the session's remoteId.
        String values = heartRateJsonParser.serialize(session.heartRateValues);
        long remoteId = session.remoteId;
        HeartRateValuesJson body = new HeartRateValuesJson(remoteId, values);
        HeartRateRequestUrl request = new HeartRateRequestUrl(body);
        Single response = sessionRequester.executeApiRequest(request);
        // Success stores the session through SessionDataMapper, and a failed upload becomes either
        // that insert or a value of 0, so one failing session does not fail the whole list.
        Single single = response.flatMap(new SessionDataMapper<>(this, session))
            .onErrorResumeNext(new SessionUploadErrorHandler<>(this, session));
        singles.add(single);
      }
      // The same fetcher object serves as the ApiService that combines the per-session Singles
      // into one result.
      ApiService requester = activityHeartRateSessionRequester;
      Single<Number> result = requester.executeMultipleRequests(singles);
      return result;
    }

    /**
     * Gives SessionDataMapper and SessionUploadErrorHandler access to the enclosing instance's
     * dataMapper.
     */
    UnsyncedHeartRateSessionSync outer() {
      return UnsyncedHeartRateSessionSync.this;
    }
  }
}
