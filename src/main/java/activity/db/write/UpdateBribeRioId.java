/*
 * Writes planId into the endTime column and sets modified on rows whose startTime column equals
 * the BribeRio's local id, then returns the number of rows changed.
 */
package activity.db.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import activity.db.ActivityColumns;
import app.database.operation.IntTransactionOperation;
import app.plan.instance.BribeRio;

public final class UpdateBribeRioId extends IntTransactionOperation {
    public final BribeRio bribeRio;
    public final long planId;

    public UpdateBribeRioId(BribeRio bribeRio, long planId) {
        super();
        this.bribeRio = bribeRio;
        this.planId = planId;
    }

    @Override
    public int computeResult() {
        ContentValues contentValues = new ContentValues();
        // Unlike the mark operations, this leaves dirty and modifiedAt untouched.
        contentValues.put(ActivityColumns.endTime, Long.valueOf(this.planId));
        contentValues.put(ActivityColumns.modified, 1);
        Long localId = this.bribeRio.localId;
        SQLiteDatabase database = this.database;
        String tableName = ActivityColumns.tableName;
        // No matching row gives 0.
        return database.update(tableName, contentValues, idClause(ActivityColumns.startTime, localId), idArgs(localId));
    }
}
