/*
 * Sends local edits of already uploaded activities to the server. call queries rows flagged as
 * modified and not deleted, hands the list to UpdatedActivitiesMapper, and reports completion
 * through the TimedAction or failure through SyncErrorHandler on the same subscriber. Its three
 * public fields must be assigned before subscription, because the mappers read activityDataMapper
 * and activityRequester straight from this object.
 */
package app.activity.sync;

import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.activity.list.ActivityListRepository;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import rx.Single;
import rx.SingleSubscriber;

public final class UpdatedActivitySync implements Single.OnSubscribe<Object> {

  public ActivityDatabaseQuery activityRepository;
  public ActivityRepository activityDataMapper;
  public ActivityListRepository activityRequester;

  @Override public void call(SingleSubscriber<? super Object> singleSubscriber) {
    TimedAction updated =
        CommonUtilsKt.createKeyedPair(singleSubscriber, "singleSubscriber", singleSubscriber,
            "updated activities updated");

    SyncErrorHandler failed = new SyncErrorHandler(singleSubscriber);

    // Modified activities that already have a remote id and are not deleted
    SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
    builder.appendColumns("FROM", new String[] {ActivityColumns.TABLE_NAME});
    CommonUtilsKt.configureAndInit(builder, "WHERE", ActivityColumns.REMOTE_ID, builder,
        "SqlQueryBuilder()\n      \u2026(ActivityColumns.REMOTE_ID)");
    // Only rows with MODIFIED 1 are sent; UnsyncedActivitySync writes 0 to this column when it
    // stores a remote id.
    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.MODIFIED, 1);
    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.DELETED, 0);
    builder.appendCondition("AND", ActivityColumns.TIMESTAMP);
    builder.whereNotNull();
    SqlBuilder.BuiltQuery query = builder.build();

    activityRepository.selectActivities(query)
        .flatMap(new UpdatedActivitiesMapper<>(this))
        .subscribe(updated, failed);
  }
}
