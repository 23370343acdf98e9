/*
 * Deletes every row of the club feature table as one database operation and hands back the int
 * that SQLiteDatabase.delete reports.
 */
package app.club.feature.db;

import android.database.sqlite.SQLiteDatabase;

import app.club.feature.ClubFeatureTable;
import app.database.operation.IntTransactionOperation;

public class ClearClubFeatures extends IntTransactionOperation {
    @Override
    public int computeResult() {
        SQLiteDatabase db = this.database;
        ClubFeatureTable.Companion.getClass();
        return db.delete(ClubFeatureTable.tableName, null, null);
    }
}
