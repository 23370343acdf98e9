/*
 * Runs a built query and maps its cursor into a Single list of plan definitions using
 * elraLorMapper.
 */
package app.plan.db;

import app.activity.visibility.ElraLor;
import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import rx.Single;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import java.util.List;

public final class ElraLorSelectOperation extends CursorQuery<ElraLor> {

    /**
     * Never set in this class; it must be assigned before selectPlanDefinitions runs.
     */
    public ElraLorMapper elraLorMapper;

    public final Single<List<ElraLor>> selectPlanDefinitions(SqlBuilder.BuiltQuery builtQuery) {
        Single obj = CommonUtilsKt.buildFromConfig(builtQuery).map(new CursorListMapper<>(elraLorMapper));
        return obj;
    }
}
