/*
 * Loads every Description stored in the instructions table for one activity definition id, as an
 * Rx Single. The query is built with SqlBuilder and run through CommonUtilsKt.buildFromConfig, and
 * its result is mapped through a CursorToEntitiesFunction that wraps the mapper field.
 */
package app.activity.db.read;

import app.plan.description.Description;
import app.android.common.data.db.CursorToEntitiesFunction;
import app.database.query.SqlBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import app.common.util.CommonUtilsKt;

public final class SessionQuery {
    /**
     * Must be assigned before querySessions is called; otherwise that method throws an
     * uninitialized-property exception.
     */
    public DescriptionCursorMapper mapper;

    public final Single<List<Description>> querySessions(long j) {
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", new String[]{ActivityInstructionsTable.TABLE_INSTRUCTIONS});
        builder.appendCondition("WHERE", ActivityInstructionsTable.COLUMN_ACTIVITY_DEFINITION_ID);
        // Binds j as the value the activity definition id column must equal.
        builder.whereEquals(j);
        SqlBuilder.BuiltQuery build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "query");
        Single single = CommonUtilsKt.buildFromConfig(build);
        DescriptionCursorMapper mapper = this.mapper;
        if (mapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        Single map = single.map(new CursorToEntitiesFunction<>(mapper));
        Intrinsics.checkNotNullExpressionValue(map, "SelectDatabaseOperation(…EntitiesFunction(mapper))");
        return map;
    }
}
