/*
 * Builds the per-session step of the load chain in SessionContext.calculate. For a weight-based,
 * reps-counted session without a timed set, it reads up to ten active, undeleted activities of the
 * same definition and user. It takes the first reps activity with a timed set among them and
 * rescales the session's set weights from it. The result then goes through ConditionalRefreshFunc.
 * Other sessions, and null, pass through unchanged as single-item streams.
 */
package app.data.query;

import activity.db.ActivityColumns;
import activity.weight.ExerciseUnit;
import activity.calories.ActivityInfo2;
import app.common.util.CommonUtilsKt;
import o1.v.c.Intrinsics;
import app.database.query.SqlBuilder;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

public class QueryBuilderFunc implements Func1<ActivityInfo2,Observable<ActivityInfo2>> {
    public final SessionContext owner;
    public QueryBuilderFunc(SessionContext owner) {
        this.owner = owner;
    }

    @Override
    public Observable<ActivityInfo2> call(ActivityInfo2 session) {
        if (session != null) {
            // FindFirstRepsFunc only picks activities with a timed set, so a session that already
            // has one skips the lookup.
            boolean autosync = session.definition.getUsesWeights()
                && !session.activity.hasTimedSet
                && session.activity.setType == ExerciseUnit.REPS;

            Observable<ActivityInfo2> response;

            if (autosync) {
                SessionContext.RepsScaler scaler = owner.new RepsScaler();
                // Autosync already requires REPS, so this branch is the one taken here.
                if (session.activity.setType == ExerciseUnit.REPS) {
                    long remoteId = session.definition.getRemoteId();
                    int userId = session.activity.userId;
                    // Latest activities of the same definition and user, used as the weight source
                    SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
                    builder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
                    CommonUtilsKt.configureWithLong(builder, "WHERE", ActivityColumns.DEFINITION_REMOTE_ID, remoteId);
                    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.ACTIVE_FLAG, 1);
                    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.DELETED_FLAG, 0);
                    CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.USER_ID, userId);
                    // Rows are sorted by set order and then by order, both descending, so the
                    // limit of ten keeps the highest values.
                    builder.appendColumns(
                        "ORDER BY",
                        ActivityColumns.SET_ORDER_COLUMN + " DESC",
                        ActivityColumns.ORDER_COLUMN + " DESC"
                    );
                    builder.limit(10);
                    SqlBuilder.BuiltQuery query = builder.build();
                    Intrinsics.d(query, "query");
                    // If no row matches, FindFirstRepsFunc yields null and RepsScaleFunc returns
                    // the session with its sets unchanged.
                    response = owner.dataSource.selectActivities(query)
                        .map(new FindFirstRepsFunc(scaler))
                        .map(scaler.new RepsScaleFunc(session)).toObservable();
                }
                else response = ScalarSynchronousObservable.create(session);

                // The refresh check runs whether or not a matching activity was found.
                response = response.flatMap(new ConditionalRefreshFunc(this));
            }
            else response = ScalarSynchronousObservable.create(session);
            return response;
        }
        else return ScalarSynchronousObservable.create((ActivityInfo2) null);
    }
}
