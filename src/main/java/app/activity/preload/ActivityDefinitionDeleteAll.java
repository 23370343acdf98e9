/*
 * Clears every stored activity definition along with every instruction row, returning only the
 * number of definition rows removed. Instructions are deleted first, and a null where clause
 * matches all rows.
 */
package app.activity.preload;

import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import app.activity.db.read.ActivityInstructionsTable;
import app.activity.store.ActivityColumns;

public final class ActivityDefinitionDeleteAll extends IntTransactionOperation {
    @Override
    public int computeResult() {
        SQLiteDatabase sQLiteDatabase = this.database;
        sQLiteDatabase.delete(ActivityInstructionsTable.TABLE_INSTRUCTIONS, null, null);
        SQLiteDatabase sQLiteDatabase2 = this.database;
        return sQLiteDatabase2.delete(ActivityColumns.TABLE_NAME, null, null);
    }
}
