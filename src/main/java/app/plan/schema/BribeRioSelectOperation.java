/*
 * Runs a built query and maps the cursor into a Single list of plan instances with mapper, which
 * must be assigned before selectPlanInstances because this class never sets it.
 */
package app.plan.schema;

import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.plan.instance.BribeRio;
import app.plan.instance.BribeRioMapper;
import rx.Single;

import java.util.List;

public final class BribeRioSelectOperation extends CursorQuery<BribeRio> {

    public BribeRioMapper mapper;

    public final Single<List<BribeRio>> selectPlanInstances(SqlBuilder.BuiltQuery builtQuery) {
        Single obj = CommonUtilsKt.buildFromConfig(builtQuery).map(new CursorListMapper<>(mapper));
        return obj;
    }
}
