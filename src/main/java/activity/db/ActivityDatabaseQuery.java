/*
 * Reads activity rows from the local database as RxJava Singles, or as a plain list for one day.
 * Each query is built with SqlBuilder or as raw SQL with one bound id. The resulting cursor is
 * turned into Activity objects through the shared activityMapper field. selectActivities and
 * selectFirstActivity are the common end of most builder-based reads, and selectFirstActivity
 * gives null when nothing matches. Two methods compute a next order number from the highest ID in
 * a row set, and two more only build query parts for callers to run.
 */
package activity.db;

import android.database.Cursor;

import rx.Single;

import rx.functions.Func1;

import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.common.util.CommonUtilsKt;
import app.database.operation.BuiltQueryOperation;
import app.database.operation.RawSqlOperation;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class ActivityDatabaseQuery extends CursorQuery<Activity> {
    /**
     * Turns the one-row cursor of a max(ID) query into the next number, so a highest ID of 41
     * gives 42.
     */
    public final class NextOrderMapper implements Func1<Cursor, Integer> {

        @Override
        public Integer call(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            int nextOrder = 1;
            // If the cursor has no row, the result stays 1.
            if (cursor.moveToFirst()) {
                Object[] objArr = new Object[1];
                objArr[0] = ActivityColumns.ID;
                // The column is looked up by the text max(<ID column>), so this must match the
                // column name that selectMax gives the result.
                String format = String.format("max(%s)", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(format);
                nextOrder = 1 + cursor.getInt(columnIndexOrThrow);
            }
            // The cursor is closed here on every path, so callers must not reuse it.
            cursor.close();
            return Integer.valueOf(nextOrder);
        }
    }

    /**
     * Looks a row up by its local id rather than its remote id; gives null through
     * selectFirstActivity when no row matches.
     */
    public final Single<Activity> getActivityById(long localId) {
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        CommonUtilsKt.configureWithLong(builder, "WHERE", ActivityColumns.LOCAL_ID, localId);
        // Deleted rows are left out; one with a pending local change is returned.
        builder.appendCondition("AND", ActivityColumns.DELETED);
        builder.whereEquals(0);
        // Limiting to one row matches selectFirstActivity, which keeps only the first element
        // anyway.
        builder.limit(1);
        SqlBuilder.BuiltQuery build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        return selectFirstActivity(build);
    }

    /**
     * Rows of one plan instance (by its plan instance id) that have no pending local change (DIRTY
     * 0).
     */
    public final Single<List<Activity>> getActivitiesByGroup(long bribeRioId) {
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        CommonUtilsKt.configureWithLong(builder, "WHERE", ActivityColumns.PLAN_INSTANCE_ID, bribeRioId);
        CommonUtilsKt.configureAndLoad(builder, "AND", ActivityColumns.TIMESTAMP, builder, "SqlQueryBuilder()\n      \u2026          .and(TIMESTAMP)");
        CommonUtilsKt.configureWithInt(builder, "AND", ActivityColumns.DIRTY, 0);
        // Sorted by plan day first, then by id, so rows of the same day keep insert order.
        builder.appendColumns("ORDER BY", ActivityColumns.PLAN_DAY_INDEX, ActivityColumns.ID);
        SqlBuilder.BuiltQuery build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        return selectActivities(build);
    }

    /**
     * A plan definition's own activities (its days' rows: no plan instance, not deleted), by day and order: what a copy of the
     * plan duplicates (BribeRioCreator).
     */
    public final Single<List<Activity>> getElraLorActivities(long elraLorLocalId) {
        // Only the id is bound, through the single placeholder; everything else is fixed
        // column-name text.
        final String sql = "SELECT * FROM " + ActivityColumns.TABLE_NAME + " WHERE " + ActivityColumns.PLAN_DEFINITION_LOCAL_ID + " = ?"
                + " AND " + ActivityColumns.PLAN_INSTANCE_LOCAL_ID + " IS NULL AND " + ActivityColumns.DELETED + " = 0"
                + " ORDER BY " + ActivityColumns.PLAN_DAY_INDEX + ", " + ActivityColumns.ORDER;
        return selectWithId(sql, elraLorLocalId);
    }

    /**
     * A plan instance's activities on its days (by the instance's local id; not deleted), by day and id: what its later
     * plan days hold.
     */
    public final Single<List<Activity>> getBribeRioActivities(long bribeRioLocalId) {
        // Rows without a timestamp are left out, and the rest come out by timestamp, then id.
        final String sql = "SELECT * FROM " + ActivityColumns.TABLE_NAME + " WHERE " + ActivityColumns.PLAN_INSTANCE_LOCAL_ID + " = ?"
                + " AND " + ActivityColumns.TIMESTAMP + " IS NOT NULL AND " + ActivityColumns.DELETED + " = 0"
                + " ORDER BY " + ActivityColumns.TIMESTAMP + ", " + ActivityColumns.ID;
        return selectWithId(sql, bribeRioLocalId);
    }

    /** The activities that the query selects, its one ? the given id. */
    private Single<List<Activity>> selectWithId(String sql, long id) {
        // The id goes in as its decimal string, the form the bind argument array takes.
        Single cursorSingle = new RawSqlOperation(sql, new String[]{String.valueOf(id)}).asSingle();
        return cursorSingle.map(new CursorListMapper<>(activityMapper));
    }

    /**
     * Runs synchronously and returns the list itself, unlike the Single-returning reads; throws
     * UninitializedPropertyAccessException when activityMapper is unset.
     */
    public final List<Activity> queryActivitiesForDay(Timestamp timestamp, long bribeRioRemoteId, long bribeRioLocalId, int order) {
        // Matches the plan instance by either id, so a row known only locally or only remotely is
        // still found.
        StringBuilder bribeRioFilter = CommonUtilsKt.newBuilderWithString(" AND (")
                .append(ActivityColumns.PLAN_INSTANCE_REMOTE_ID).append(" = ").append(bribeRioRemoteId).append(" OR ");
        String bribeRioCondition = bribeRioFilter
                .append(ActivityColumns.PLAN_INSTANCE_LOCAL_ID).append(" = ").append(bribeRioLocalId).append(")").toString();
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        createDefaultBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        createDefaultBuilder.appendCondition("WHERE", ActivityColumns.TIMESTAMP);
        // Both day bounds are inclusive, so a row stamped exactly at the start or end of the day
        // is included.
        createDefaultBuilder.whereGreaterOrEqual(Long.valueOf(timestamp.getStartOfDay().getMillis()));
        createDefaultBuilder.appendCondition("AND", ActivityColumns.TIMESTAMP);
        createDefaultBuilder.whereLessOrEqual(Long.valueOf(timestamp.getEndOfDay().getMillis()));
        CommonUtilsKt.configureWithIntegerBox(createDefaultBuilder, "AND", ActivityColumns.DIRTY, 0);
        CommonUtilsKt.configureWithIntegerBox(createDefaultBuilder, "AND", ActivityColumns.ORDER, order);
        // The raw filter text goes straight into the builder's parts after the other conditions,
        // which is why it starts with " AND (".
        createDefaultBuilder.parts.add(bribeRioCondition);
        createDefaultBuilder.appendColumns("ORDER BY", ActivityColumns.ID);
        SqlBuilder.BuiltQuery build = createDefaultBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        String str = build.sql;
        Intrinsics.checkNotNullExpressionValue(str, "query.query");
        ActivityMapper activityMapper2 = activityMapper;
        if (activityMapper2 != null) {
            return query(str, activityMapper2);
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityMapper");
        throw null;
    }

    /**
     * The user's newest done activity for one definition. Ties on timestamp fall back to the
     * highest ID.
     */
    public final Single<Activity> getLatestActivity(Long userId, long activityDefinitionLocalId) {
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        createDefaultBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        CommonUtilsKt.configureWithLong(createDefaultBuilder, "WHERE", ActivityColumns.ACTIVITY_DEFINITION_LOCAL_ID, activityDefinitionLocalId);
        CommonUtilsKt.configureWithInt(createDefaultBuilder, "AND", ActivityColumns.IS_DONE, 1);
        CommonUtilsKt.configureWithInt(createDefaultBuilder, "AND", ActivityColumns.DIRTY, 0);
        createDefaultBuilder.appendCondition("AND", ActivityColumns.USER_ID);
        createDefaultBuilder.whereEquals(userId);
        String[] strArr = new String[2];
        strArr[0] = ActivityColumns.TIMESTAMP + " DESC";
        strArr[1] = ActivityColumns.ID + " DESC";
        createDefaultBuilder.appendColumns("ORDER BY", strArr);
        // With newest-first ordering, one row is enough; an empty result becomes null.
        createDefaultBuilder.limit(1);
        SqlBuilder.BuiltQuery build = createDefaultBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        return selectFirstActivity(build);
    }

    /**
     * Next order number within one day, taken from the highest ID among that day's rows of this
     * user.
     */
    public final Single<Integer> getNextActivityOrder(Long userId, Timestamp day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // The day is reduced to its start and end instants, and rows in between count.
        long millis = day.getStartOfDay().getMillis();
        long millis2 = day.getEndOfDay().getMillis();
        SqlBuilder selectMax = new SqlBuilder();
        // The query yields one aggregate column, which NextOrderMapper reads by name.
        selectMax.selectMax(ActivityColumns.ID);
        selectMax.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        selectMax.appendCondition("WHERE", ActivityColumns.TIMESTAMP);
        selectMax.whereGreaterOrEqual(Long.valueOf(millis));
        selectMax.appendCondition("AND", ActivityColumns.TIMESTAMP);
        selectMax.whereLessOrEqual(Long.valueOf(millis2));
        selectMax.appendCondition("AND", ActivityColumns.DIRTY);
        selectMax.whereEquals(0);
        selectMax.appendCondition("AND", ActivityColumns.USER_ID);
        selectMax.whereEquals(userId);
        SqlBuilder.BuiltQuery build = selectMax.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        // Runs the built query and maps its cursor to the next number, closing the cursor in the
        // mapper.
        Single nextOrder = new BuiltQueryOperation(build).asSingle()
                .map(new NextOrderMapper());
        Intrinsics.checkNotNullExpressionValue(nextOrder, "SelectDatabaseOperation(\u2026p(GetNextActivityOrder())");
        return nextOrder;
    }

    /**
     * Same next-number rule as getNextActivityOrder, but scoped to one plan instance day rather
     * than one user's calendar day.
     */
    public final Single<Integer> getNextActivityOrderForPlan(long bribeRioId, int planDayIndex) {
        SqlBuilder selectMax = new SqlBuilder();
        selectMax.selectMax(ActivityColumns.ID);
        selectMax.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        selectMax.appendCondition("WHERE", ActivityColumns.PLAN_INSTANCE_ID);
        selectMax.whereEquals(bribeRioId);
        selectMax.appendCondition("AND", ActivityColumns.PLAN_DAY_INDEX);
        selectMax.whereEquals(planDayIndex);
        selectMax.appendCondition("AND", ActivityColumns.DIRTY);
        selectMax.whereEquals(0);
        SqlBuilder.BuiltQuery build = selectMax.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        Single nextOrder = new BuiltQueryOperation(build).asSingle()
                .map(new NextOrderMapper());
        Intrinsics.checkNotNullExpressionValue(nextOrder, "SelectDatabaseOperation(\u2026p(GetNextActivityOrder())");
        return nextOrder;
    }

    /**
     * Returns the builder unbuilt, so callers can add more parts before build().
     */
    public final SqlBuilder buildDayQuery(int planDayIndex, int order, Long bribeRioRemoteId, Long bribeRioLocalId, Timestamp timestamp) {
        long millis = timestamp.getEndOfDay().getMillis();
        String buildBribeRioQuery = buildBribeRioQuery(bribeRioRemoteId, bribeRioLocalId);
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        createDefaultBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        createDefaultBuilder.appendCondition("WHERE", ActivityColumns.TIMESTAMP);
        // Only the end of the given day is used, so the query matches rows stamped at or after
        // that instant rather than within the day.
        createDefaultBuilder.whereGreaterOrEqual(millis);
        CommonUtilsKt.configureWithInt(createDefaultBuilder, "AND", ActivityColumns.DIRTY, 0);
        CommonUtilsKt.configureWithInt(createDefaultBuilder, "AND", ActivityColumns.ORDER, order);
        createDefaultBuilder.appendCondition("AND", ActivityColumns.PLAN_DAY_INDEX);
        createDefaultBuilder.whereEquals(planDayIndex);
        // The plan instance match is added as one grouped condition, keeping its OR inside the
        // parentheses.
        createDefaultBuilder.appendCondition("AND", buildBribeRioQuery);
        Intrinsics.checkNotNullExpressionValue(createDefaultBuilder, "SqlQueryBuilder()\n      \u2026  .and(bribeRioQuery)");
        return createDefaultBuilder;
    }

    /**
     * The result is two AND pairs joined by OR. Each id must be equal and greater than zero, so an
     * id of 0 matches nothing. A null id is appended as the text null, and in SQL "= null" is
     * never true. For example, local 7 and remote null give ((local = 7 AND local > 0) OR (remote
     * = null AND remote > 0)).
     */
    public final String buildBribeRioQuery(Long bribeRioRemoteId, Long bribeRioLocalId) {
        StringBuilder sb = CommonUtilsKt.newBuilderWithString("((");
        sb.append(ActivityColumns.PLAN_INSTANCE_LOCAL_ID).append(" = ").append(bribeRioLocalId).append(" AND ");
        sb.append(ActivityColumns.PLAN_INSTANCE_LOCAL_ID).append(" > 0) OR (");
        sb.append(ActivityColumns.PLAN_INSTANCE_REMOTE_ID).append(" = ").append(bribeRioRemoteId).append(" AND ");
        return sb.append(ActivityColumns.PLAN_INSTANCE_REMOTE_ID).append(" > 0))").toString();
    }

    /**
     * Runs a built query and maps every cursor row to an Activity; throws
     * UninitializedPropertyAccessException when activityMapper is unset.
     */
    public final Single<List<Activity>> selectActivities(SqlBuilder.BuiltQuery query) {
        Single cursorSingle = CommonUtilsKt.buildFromConfig(query);
        ActivityMapper dataMapper = activityMapper;
        if (dataMapper != null) {
            Single activities = cursorSingle.map(new CursorListMapper<>(dataMapper));
            Intrinsics.checkNotNullExpressionValue(activities, "SelectDatabaseOperation(\u2026Function(activityMapper))");
            return activities;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityMapper");
        throw null;
    }

    /**
     * Reduces the list to its first element, or null when the list is empty.
     */
    public final Single<Activity> selectFirstActivity(SqlBuilder.BuiltQuery query) {
        Single first = selectActivities(query).map(FirstActivityMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(first, "select(query).map(\n            getFirst\n        )");
        return first;
    }

    /**
     * Must be set from outside before any query runs; no code here assigns it.
     */
    public ActivityMapper activityMapper;
}
