/*
 * Removes every schedule row: delete with a null where clause matches all rows and returns how
 * many were deleted.
 */
package app.db.schedule.write;

import android.database.sqlite.SQLiteDatabase;

import app.db.lorvatra.LorvaTraMigration;
import app.database.operation.IntTransactionOperation;

public class ScheduleClearer extends IntTransactionOperation {

    @Override
    public int computeResult() {
        SQLiteDatabase db = this.database;
        return db.delete(LorvaTraMigration.TABLE_NAME, null, null);
    }
}
