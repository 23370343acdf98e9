/*
 * Finds local activities that are flagged deleted and already carry a timestamp, then passes that
 * list to DeleteRemoteActivities to delete them remotely. Success is reported through TimedAction
 * and errors through SyncErrorHandler. The query runs only when a Single created from this object
 * is subscribed.
 */
package app.activity.sync;

import activity.db.ActivityColumns;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import app.activity.list.ActivityListRepository;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import rx.Single;
import rx.SingleSubscriber;

public final class DeletedActivitiesSender implements Single.OnSubscribe {
  public ActivityDatabaseQuery activityRepository;

  public ActivityListRepository activityRequester;

  public ActivityRepository activityDataMapper;

  @Override
  public void call(Object arg0) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) arg0;
    TimedAction onSuccess = new TimedAction<>(singleSubscriber, "deleted activities deleted");
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    ActivityDatabaseQuery repository = this.activityRepository;
    SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendAll("FROM", new String[] {ActivityColumns.TABLE_NAME});
    CommonUtilsKt.appendCheckedCondition(builder, "WHERE", ActivityColumns.REMOTE_ID, builder, "SqlQueryBuilder()\n      \u2026(ActivityTable.REMOTE_ID)");
    // Selects rows flagged deleted, with the remote id condition built above.
    CommonUtilsKt.appendIntCondition(builder, "AND", ActivityColumns.DELETED, 1);
    builder.append("AND", ActivityColumns.TIMESTAMP);
    // Rows without a timestamp are left out of the remote delete.
    builder.isNotNull();
    SqlBuilder.BuiltQuery query = builder.build();

    repository.selectActivities(query).flatMap(new DeleteRemoteActivities<>(this)).subscribe(onSuccess, onError);
  }
}
