/*
 * Deletes plan definitions by remote id, in the same way as the local-id deletion. Each
 * definition's plan row with a matching plan id is removed, along with its activities matched by
 * remote id whose null-check column is NULL, and the item's result is the plan-row count.
 */
package app.elralor.store;

import activity.db.ActivityColumns;
import app.activity.visibility.ElraLor;
import app.common.util.CommonUtilsKt;
import app.database.operation.ListSumOperation;
import app.plan.db.PlanTable;

import java.util.List;

public final class DeleteElraLorByRemoteIdOperation extends ListSumOperation<ElraLor> {

    public DeleteElraLorByRemoteIdOperation(List<ElraLor> list) {
        super(list);
    }

    @Override
    public int measureItem(ElraLor elraLor) {
        Long remoteId = elraLor.remoteId;
        // remoteId must be non-null; unboxing null throws NullPointerException.
        long remoteIdNonNull = remoteId;
        // Matches on PlanTable.PLAN_ID rather than the local ID column, so only rows carrying that
        // remote id are deleted.
        int planScore =
                this.database.delete(PlanTable.TABLE_NAME, idClause(PlanTable.PLAN_ID,
                                                                    remoteIdNonNull), idArgs(
                                             remoteIdNonNull));
        remoteId = elraLor.remoteId;
        remoteIdNonNull = remoteId;
        // Also remove the definition's own activities, which are not bound to a plan instance.
        String whereClause = CommonUtilsKt.appendTwoStrings(new StringBuilder()
                                                                    .append(idClause(ActivityColumns.PLAN_DEFINITION_REMOTE_ID,
                                                                                     remoteIdNonNull))
                                                                    .append(" AND "), ActivityColumns.NULL_CHECK_COLUMN, " IS NULL");
        this.database.delete(ActivityColumns.TABLE_NAME, whereClause, idArgs(remoteIdNonNull));
        return planScore;
    }
}
