/*
 * Passes a list of ElraLor through unchanged and logs a breadcrumb with the milliseconds elapsed
 * since the Timestamp given at construction. The figure is System.currentTimeMillis minus
 * clock.getMillis, so 1500 and 1200 log "300ms".
 */
package app.plan.db;

import java.util.List;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.units.Timestamp;
import app.activity.visibility.ElraLor;

public final class QueryTimeLogger implements rx.functions.Func1<List<ElraLor>, List<ElraLor>> {
    public final Timestamp clock;

    public QueryTimeLogger(Timestamp timestamp) {
        this.clock = timestamp;
    }

    @Override
    public List<ElraLor> call(List<ElraLor> obj) {
        List list = (List) obj;
        CursorUtils.logBreadcrumb(CommonUtilsKt.newBuilderWithString("Query time: UnusedPlanDefinitions: ").append(System.currentTimeMillis() - this.clock.getMillis())
                .append("ms").toString());
        return list;
    }
}
