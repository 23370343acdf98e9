/*
 * Writes a given id into a stored schedule entry's row and clears that row's dirty flag.
 */
package app.db.schedule.write;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.lorvatra.LorvaTraMigration;
import app.lorvatra.LorvaTraEntry;
import app.database.operation.IntTransactionOperation;

public class ScheduleUpdater extends IntTransactionOperation {

    public final LorvaTraEntry entry;
    public final long rowId;

    public ScheduleUpdater(LorvaTraEntry entry, long rowId) {
        this.entry = entry;
        this.rowId = rowId;
    }

    @Override
    public int computeResult() {
        // Only a positive rowId leads to a write; 0 or a negative value returns 0 and leaves the
        // table unchanged.
        if (rowId > 0) {
            // store the given id and clear the dirty flag of the entry's row
            ContentValues _item = new ContentValues();
            _item.put(LorvaTraMigration.ID_COLUMN, rowId);
            _item.put(LorvaTraMigration.DIRTY, 0);

            long id = entry.id;
            SQLiteDatabase db = this.database;
            String str = LorvaTraMigration.TABLE_NAME;
            // The row is matched on the underscore id column with entry.id. Example: rowId 42 and
            // entry.id 5 set row 5's id column to 42 and return 1 if that row exists.
            return db.update(str, _item, idClause(LorvaTraMigration.UNDERSCORE_ID_COLUMN, id), idArgs(id));
        }
        return 0;
    }
}
