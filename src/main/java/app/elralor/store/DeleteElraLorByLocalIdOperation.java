/*
 * Deletes plan definitions by local id. For each definition it removes the plan row whose ID
 * matches, then the activities linked to that local id whose null-check column is NULL. Only the
 * plan-row count becomes the item's result.
 */
package app.elralor.store;

import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import app.activity.visibility.ElraLor;
import app.common.util.CommonUtilsKt;
import app.database.operation.ListSumOperation;
import app.plan.db.PlanTable;

import java.util.List;

public final class DeleteElraLorByLocalIdOperation extends ListSumOperation<ElraLor> {

    public DeleteElraLorByLocalIdOperation(List<ElraLor> list) {
        super(list);
    }

    @Override
    public int measureItem(ElraLor elraLor) {
        Long localId = elraLor.localId;
        // Unboxing needs a non-null localId; a definition without one throws NullPointerException
        // here.
        long localIdNonNull = localId;
        // SQLiteDatabase.delete returns the number of rows removed, and this count is the item's
        // result; the activity deletion below is not counted.
        int planScore = this.database.delete(PlanTable.TABLE_NAME,
                                             idClause(PlanTable.ID, localIdNonNull),
                                             idArgs(localIdNonNull));
        localId = elraLor.localId;
        localIdNonNull = localId;
        // Also remove the definition's own activities, which are not bound to a plan instance.
        String whereClause = CommonUtilsKt.appendTwoStrings(new StringBuilder()
                                                                    .append(idClause(ActivityColumns.PLAN_DEFINITION_LOCAL_ID,
                                                                                     localIdNonNull))
                                                                    .append(" AND "),
                                                            ActivityColumns.NULL_CHECK_COLUMN,
                                                            " IS NULL");
        SQLiteDatabase sQLiteDatabase = this.database;
        sQLiteDatabase.delete(ActivityColumns.TABLE_NAME, whereClause, idArgs(localIdNonNull));
        // Returns 0 when no plan row matched, even if unbound activities were removed.
        return planScore;
    }
}
