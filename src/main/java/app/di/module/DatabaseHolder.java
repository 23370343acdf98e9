/*
 * Wraps one SQLiteDatabase reference in a public mutable field.
 */
package app.di.module;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHolder {
    public SQLiteDatabase database;

    public DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
