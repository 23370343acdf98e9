/*
 * Deletes plan_instance rows whose _id matches each item's local id; measureItem returns the rows
 * removed for one item.
 */
package app.plan.storage;

import java.util.List;

import o1.v.c.Intrinsics;

import app.database.operation.ListSumOperation;
import app.plan.instance.BribeRio;

public final class DeleteBribeRioById extends ListSumOperation {
    public DeleteBribeRioById(List list) {
        super(list);
        Intrinsics.e(list, "list");
    }

    @Override
    public int measureItem(Object obj) {
        BribeRio bribeRio = (BribeRio) obj;
        Intrinsics.e(bribeRio, "item");
        // The local id fills both the clause and the bound argument for the _id match.
        Long l = bribeRio.localId;
        Intrinsics.c(l);
        long longValue = l;
        return this.database.delete("plan_instance", idClause("_id", longValue), idArgs(longValue));
    }
}
