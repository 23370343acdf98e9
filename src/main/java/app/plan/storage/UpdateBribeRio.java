/*
 * Updates the plan_instance rows that match a given where clause and its arguments, and returns
 * the number of rows changed.
 */
package app.plan.storage;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;

import o1.v.c.Intrinsics;

public final class UpdateBribeRio extends IntTransactionOperation {
  public final ContentValues contentValues;
  public final String whereClause;
  public final String[] whereArgs;

    public UpdateBribeRio(ContentValues contentValues, String whereClauseById, String[] whereArgsById) {
        super();
        Intrinsics.e(contentValues, "contentValues");
        Intrinsics.e(whereClauseById, "whereClauseById");
        Intrinsics.e(whereArgsById, "whereArgsById");
        this.contentValues = contentValues;
        this.whereClause = whereClauseById;
        this.whereArgs = whereArgsById;
    }

    @Override
    public int computeResult() {
        // The values, clause and arguments are fixed when the object is built, so running it again
        // applies the same update to whatever rows match at that time.
        return this.database.update("plan_instance", this.contentValues, this.whereClause, this.whereArgs);
    }
}
