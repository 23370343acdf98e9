/*
 * Deletes all rows of the custom home screen settings table; the null where clause matches every
 * row, and the deleted count is returned.
 */
package app.db.item.clear;

import android.database.sqlite.SQLiteDatabase;

import app.db.homescreen.CustomHomeScreenSettingsTable;
import app.database.operation.IntTransactionOperation;

public class ItemClearer extends IntTransactionOperation {

    @Override
    public int computeResult() {
        SQLiteDatabase db = this.database;
        return db.delete(CustomHomeScreenSettingsTable.tableName, null, null);
    }
}
