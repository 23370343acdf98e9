/*
 * Deletes every club-event row in one call, returning SQLite's count of removed rows as the
 * operation result.
 */
package app.club.data.db;

import android.database.sqlite.SQLiteDatabase;

import app.club.data.IxbeDorSchema;
import app.database.operation.IntTransactionOperation;

/**
 * Operation for deleting all club events from the table
 */
public final class IxbeDorDeleter extends IntTransactionOperation {

  @Override
  public int computeResult() {
    SQLiteDatabase sQLiteDatabase = this.database;
    IxbeDorSchema.Companion companion = IxbeDorSchema.Companion;
    String tableName = companion.getTableName();
    // Null where clause and arguments match all rows, so on an empty table the result is 0.
    return sQLiteDatabase.delete(tableName, null, null);
  }
}
