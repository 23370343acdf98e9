/*
 * Reads activity definitions from the definition table as Rx Singles, either every row whose
 * remote id is in a given list or the row with one remote id. Both paths build SQL with SqlBuilder
 * and hand it to select, which runs it and maps each cursor row to a definition through the mapper
 * field. The mapper must be set before any query runs.
 */
package app.activity.store;

import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import activity.definition.ActivityDefinition;
import activity.definition.ActivityDefinitionMapper;

import rx.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

public final class ActivityDefinitionQuery extends CursorQuery<ActivityDefinition> {
    public ActivityDefinitionMapper mapper;

    public final Single<List<ActivityDefinition>> selectByRemoteIds(List<Long> activityDefinitionRemoteIds) {
        Intrinsics.checkNotNullParameter(activityDefinitionRemoteIds, "activityDefinitionRemoteIds");
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.selectAll();
        sqlBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        sqlBuilder.appendCondition("WHERE", ActivityColumns.COLUMN_REMOTE_ID);
        // This gives SELECT * FROM the table WHERE the remote id is IN the listed ids, and without
        // an ORDER BY the rows come back in whatever order the database returns.
        sqlBuilder.whereIn(activityDefinitionRemoteIds);
        SqlBuilder.BuiltQuery query = sqlBuilder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");
        return select(query);
    }

    public final Single<ActivityDefinition> selectById(long remoteId) {
        SqlBuilder createDefaultBuilder = CommonUtilsKt.createDefaultBuilder();
        createDefaultBuilder.appendColumns("FROM", ActivityColumns.TABLE_NAME);
        createDefaultBuilder.appendCondition("WHERE", ActivityColumns.COLUMN_REMOTE_ID);
        createDefaultBuilder.whereEquals(remoteId);
        SqlBuilder.BuiltQuery query = createDefaultBuilder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");
        // FirstElementMapper keeps the first row, or null when no row matched, so callers must
        // handle a null definition.
        Single<ActivityDefinition> firstDefinition = select(query).map(FirstElementMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(firstDefinition, "select(query).map(getFirst)");
        return firstDefinition;
    }

    public final Single<List<ActivityDefinition>> select(SqlBuilder.BuiltQuery builtQuery) {
        Single rxQuery = CommonUtilsKt.buildFromConfig(builtQuery);
        ActivityDefinitionMapper activityDefinitionMapper = this.mapper;
        if (activityDefinitionMapper != null) {
            Single entities = rxQuery.map(new CursorListMapper<>(activityDefinitionMapper));
            Intrinsics.checkNotNullExpressionValue(entities, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
            return entities;
        }
        // A null mapper throws UninitializedPropertyAccessException instead of running the query.
        Intrinsics.throwUninitializedPropertyAccessException("mapper");
        throw null;
    }
}
