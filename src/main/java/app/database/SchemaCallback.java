/*
 * Declares callbacks to build a SQLite schema and upgrade it from an older version.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaCallback {

    void onUpgrade(SQLiteDatabase db, int oldVersion);

    void onCreate(SQLiteDatabase db);
}
