/*
 * Finds plan rows to hand to RetryingElraLorUploader. It builds a query on the plan table filtered
 * on remote id, the dirty flag and the deleted flag, and loads matching rows through
 * selectWithActivities. It reports through a timed action or an error handler. The repository
 * field must be set before subscription.
 */
package app.plan.sync2;

import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.plan.db.ElraLorQuery;
import app.plan.db.PlanTable;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class UserElraLorSyncAction implements Single.OnSubscribe {
    public ElraLorQuery elraLorRepository;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction timedAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "user updated plan definitions synced");
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        ElraLorQuery elraLorRepository = this.elraLorRepository;
        if (elraLorRepository == null) {
            Intrinsics.m("elraLorRepository");
            throw null;
        }
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        String[] tables = new String[1];
        if (PlanTable.Companion == null) {
            throw null;
        }
        tables[0] = PlanTable.TABLE_NAME;
        builder.appendColumns("FROM", tables);
        if (PlanTable.Companion == null) {
            throw null;
        }
        // Each read of a PlanTable constant is preceded by a Companion null check. The remote id
        // and dirty conditions are added through helpers, the dirty one with the value 1.
        CommonUtilsKt.configureAndInit(builder, "WHERE", PlanTable.REMOTE_ID, builder, "SqlQueryBuilder()\n      \u2026efinitionTable.REMOTE_ID)");
        if (PlanTable.Companion == null) {
            throw null;
        }
        CommonUtilsKt.configureWithInt(builder, "AND", PlanTable.DIRTY, 1);
        if (PlanTable.Companion == null) {
            throw null;
        }
        // DELETED equal to 0 keeps rows flagged deleted out of the result.
        builder.appendCondition("AND", PlanTable.DELETED);
        builder.whereEquals(0);
        SqlBuilder.BuiltQuery query = builder.build();
        Intrinsics.d(query, "query");
        elraLorRepository.selectWithActivities(query).flatMap(new RetryingElraLorUploader()).subscribe(timedAction, errorHandler);
    }
}
