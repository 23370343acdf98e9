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
import core.data.api.requester.ApiRequester;
import core.data.sql.SqlQueryBuilder;
import app.userprofile.UserProfileManager;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads every heart rate session that still needs sync for the active user, one request per
 * session.
 */
public final class UnsyncedHeartRateSessionSync implements Single.OnSubscribe {
  public ActivityHeartRateSessionQuery activityHeartRateSessionRepository;
  public HeartRateFetcher activityHeartRateSessionRequester;
  public ActivityHeartRateSessionOperations dataMapper;
  public UserProfileManager userDetails;

  @Override public void call(Object singleSubscriber) {
    SingleSubscriber singleSubscriber2 = (SingleSubscriber) singleSubscriber;
    TimedAction action = new TimedAction(singleSubscriber2, "unsynced activity heart rate values synced");
    SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber2);

    ActivityHeartRateSessionQuery sessionRepository = this.activityHeartRateSessionRepository;
    UserProfileManager userDetails = this.userDetails;
    // The user id is read once per run, so a user switch during the upload does not change which
    // rows are chosen.
    int userId = userDetails.getActiveUserId();
    String joinCondition = sessionRepository.buildJoinCondition();

    // Sessions flagged for sync whose activity has a remote id and belongs to the active user.
    SqlQueryBuilder builder = new SqlQueryBuilder();
    builder.select(new String[] {
        ActivityHeartRateTable.TABLE + "." + ActivityHeartRateTable.ID,
        ActivityColumns.TABLE + "." + ActivityColumns.LOCAL_ID + " as activity_local_id",
        ActivityColumns.TABLE + "." + ActivityColumns.REMOTE_ID + " as activity_remote_id",
        ActivityHeartRateTable.TABLE + "." + ActivityHeartRateTable.HEART_RATE_VALUES,
        ActivityHeartRateTable.TABLE + "." + ActivityHeartRateTable.NEEDS_SYNC });
    builder.appendAll("FROM", new String[] { ActivityHeartRateTable.TABLE });
    // The LEFT JOIN is narrowed by the later REMOTE_ID and USER_ID conditions, so sessions with no
    // matching activity are dropped.
    builder.append("LEFT JOIN", ActivityColumns.TABLE);
    builder.append("ON", joinCondition);
    builder.append("WHERE", ActivityHeartRateTable.TABLE + "." + ActivityHeartRateTable.NEEDS_SYNC);
    builder.isEqualTo(1);
    // A session can only be posted once its activity has a remote id, because the request body
    // carries that id.
    builder.append("AND", ActivityColumns.TABLE + "." + ActivityColumns.REMOTE_ID);
    builder.isNotNull();
    builder.append("AND", ActivityColumns.TABLE + "." + ActivityColumns.USER_ID);
    builder.isEqualTo(userId);
    SqlQueryBuilder.Query query = builder.build();

    // An empty result list still reaches the mapper and produces an empty set of requests.
    sessionRepository.selectHeartRateSessions(query).c(new SessionUploadMapper()).j(action, syncErrorHandler);
  }

  /**
   * Builds one upload chain per session and joins them into a single batch result.
   */
  public final class SessionUploadMapper implements Func1 {
    @Override
    public Object call(Object sessions) {
      List<HeartRateSession> sessionList = (List<HeartRateSession>) sessions;
      ArrayList<Single<Integer>> singles = new ArrayList<>(sessionList.size());
      for (HeartRateSession session : sessionList) {
        HeartRateFetcher sessionRequester = activityHeartRateSessionRequester;
        HeartRateJsonParser heartRateJsonParser = sessionRequester.heartRateJsonParser;
        // The values are serialized again from the loaded session, so the body matches the row as
        // it was read.
        String values = heartRateJsonParser.toJson(session.heartRateValues);
        long remoteId = session.remoteId;
        HeartRateValuesJson body = new HeartRateValuesJson(remoteId, values);
        HeartRateRequestUrl request = new HeartRateRequestUrl(body);
        Single response = sessionRequester.apiService.executeRequest(request);
        // The success mapper runs before the error handler, so an error while storing locally is
        // also passed to the handler.
        Single single = response.flatMap(new SessionDataMapper<>(this, session))
            .onErrorResumeNext(new SessionUploadErrorHandler<>(this, session));
        singles.add(single);
      }
      ApiRequester requester = activityHeartRateSessionRequester;
      // The combined result finishes only after every per-session chain has finished.
      Single<Number> result = requester.executeMultipleRequests(singles);
      return result;
    }

    /**
     * Gives the helper classes access to dataMapper of the enclosing instance.
     */
    UnsyncedHeartRateSessionSync outer() {
      return UnsyncedHeartRateSessionSync.this;
    }
  }
}
