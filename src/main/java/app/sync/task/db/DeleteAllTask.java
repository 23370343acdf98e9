/*
 * Deletes every row of the club member table inside an IntTransactionOperation and returns how
 * many rows were removed.
 */
package app.sync.task.db;

import android.database.sqlite.SQLiteDatabase;

import app.database.operation.IntTransactionOperation;
import app.club.member.ClubMemberTable;

public final class DeleteAllTask extends IntTransactionOperation {

    @Override
    public int computeResult() {
        SQLiteDatabase database = this.database;
        if (ClubMemberTable.Companion == null) {
            // Throwing null raises a NullPointerException, so nothing is deleted.
            throw null;
        }
        // A null where clause matches all rows; delete returns the number removed, for example 12,
        // or 0 for an empty table.
        return database.delete(ClubMemberTable.tableName, null, null);
    }
}
