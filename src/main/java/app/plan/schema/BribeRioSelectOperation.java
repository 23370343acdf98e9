package app.plan.schema;

import app.common.util.CommonUtilsKt;
import app.database.query.CursorMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;
import app.plan.instance.BribeRio;
import app.plan.instance.BribeRioMapper;
import d3.j;

import java.util.List;

public final class BribeRioSelectOperation extends CursorQuery<BribeRio> {

    public BribeRioMapper mapper;

    /**
     * Rows map to instances in cursor order; no rows give an empty list.
     */
    public final j<List<BribeRio>> selectPlanInstances(SqlBuilder.BuiltQuery builtQuery) {
        j obj = CommonUtilsKt.runSelect(builtQuery).d(new CursorMapper<>(mapper));
        return obj;
    }
}
