/*
 * Deletes plan_instance rows whose plan_inst_id matches each item's remote id; measureItem returns
 * the rows removed for one item.
 */
package app.plan.storage;

import java.util.List;

import o1.v.c.Intrinsics;

import app.database.operation.ListSumOperation;
import app.plan.instance.BribeRio;

public final class DeleteBribeRioByPlanInstId extends ListSumOperation {
    public DeleteBribeRioByPlanInstId(List list) {
        super(list);
        Intrinsics.e(list, "list");
    }

    @Override
    public int measureItem(Object obj) {
        BribeRio bribeRio = (BribeRio) obj;
        Intrinsics.e(bribeRio, "item");
        // Matching on remoteId rather than localId finds the stored rows even for an item that
        // never received a local id.
        Long l = bribeRio.remoteId;
        Intrinsics.c(l);
        long longValue = l;
        return this.database.delete("plan_instance", idClause("plan_inst_id", longValue), idArgs(longValue));
    }
}
