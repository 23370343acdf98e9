/*
 * Uploads plans that have local changes and are not deleted, using ElraLorUploader. When the
 * action is subscribed, call queries the plan table for rows with dirty = 1 and deleted = 0, plus
 * a condition on the remote id. It selects those rows together with their activities and hands the
 * list to a new ElraLorUploader. The uploader's combined result goes to the caller's subscriber
 * through TimedAction, and any error goes through SyncErrorHandler.
 */
package app.plan.sync2;

import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.PlanTable;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import rx.SingleSubscriber;

public final class UnsyncedElraLorSyncAction implements Single.OnSubscribe {

    public ElraLorQuery elraLorRepository;

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
        TimedAction singleSubscriberWrapper = new TimedAction(singleSubscriber, "user unsynced plan definitions synced");
        SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);

        ElraLorQuery elraLorRepository;
        // elraLorRepository must be assigned before subscription; an unset field throws here.
        elraLorRepository = this.elraLorRepository;
        if (elraLorRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
            throw null;
        } else {
            SqlBuilder sbSql = app.common.util.CommonUtilsKt.createDefaultBuilder();
            sbSql.appendColumns("FROM", new String[]{PlanTable.TABLE_NAME});

            // The condition on the remote id has no value set here, so the rows it matches depend
            // on SqlBuilder.
            sbSql.appendCondition("WHERE", PlanTable.REMOTE_ID);

            sbSql.appendCondition("AND", PlanTable.DIRTY);
            Integer dirty = 1;
            sbSql.whereEquals(dirty);

            sbSql.appendCondition("AND", PlanTable.DELETED);
            sbSql.whereEquals(0);

            SqlBuilder.BuiltQuery sql = sbSql.build();
            Intrinsics.checkNotNullExpressionValue(sql, "query");

            // A new uploader, with its component wiring, is built on each subscription. It
            // receives the whole selected list in one call.
            Single singles = elraLorRepository.selectWithActivities(sql)
                    .flatMap(new ElraLorUploader());

            singles.subscribe(singleSubscriberWrapper, errorHandler);

            return;
        }
    }
}
