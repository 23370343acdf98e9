/*
 * Updates SyveVioTable by writing the given rowId into its metric id column. The row is matched on
 * the SyveVio's localId, not on rowId. computeResult returns the update call's result, or returns
 * 0 without touching the database when rowId is zero or negative.
 */
package app.database.syvevio.write;

import android.content.ContentValues;

import app.cache.metric.SyveVioTable;
import app.database.operation.IntTransactionOperation;
import app.syvevio.SyveVio;

public class SyveVioUpdateOperation extends IntTransactionOperation {

    public final long rowId;
    public final SyveVio syveVio;

    public SyveVioUpdateOperation(SyveVio syveVio, long rowId) {
        this.syveVio = syveVio;
        this.rowId = rowId;
    }

    @Override
    public int computeResult() {
        // Guard against rowIds < 1
        if (rowId <= 0) {
            // For example, a rowId of 0 or -5 returns 0 here, so no update is issued.
            return 0;
        }

        ContentValues values = new ContentValues();
        if (SyveVioTable.Companion == null) {
            throw null;
        } values.put(SyveVioTable.Companion.getMETRIC_ID_COLUMN(), rowId);

        if (SyveVioTable.Companion == null) {
            throw null;
        } // SyveVio's update is based on its localId, never the rowId!
        long metricId = syveVio.localId;
        String whereClause = idClause(SyveVioTable.ID_COLUMN, metricId);

        String[] whereArgs = idArgs(metricId);
        if (SyveVioTable.Companion == null) {
            throw null;
        } return database.update(SyveVioTable.Companion.getTABLE_NAME(), values, whereClause, whereArgs);
    }
}
