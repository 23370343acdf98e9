/*
 * Empties the club subscribed content table: delete with a null where clause and null arguments
 * removes all rows and returns how many went, 0 if the table was already empty.
 */
package app.db.club.clear;

import android.database.sqlite.SQLiteDatabase;

import app.db.club.ClubSubscribedContentTable;
import app.database.operation.IntTransactionOperation;

public final class ClubClearer extends IntTransactionOperation {
    public ClubClearer() {
    }

    @Override
    public int computeResult() {
        SQLiteDatabase sQLiteDatabase = this.database;
        return sQLiteDatabase.delete(ClubSubscribedContentTable.tableName, null, null);
    }
}
