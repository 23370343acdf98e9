/*
 * Creates the instructions table and an index on its activity definition id column when onCreate
 * runs; onUpgrade changes nothing for any version.
 */
package app.activity.db.read

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import app.database.SchemaCallback

class ActivityInstructionsTable : SchemaCallback {

    companion object {
        @JvmField
        var TABLE_INSTRUCTIONS = "instructions"
        @JvmField
        var COLUMN_ACTIVITY_DEFINITION_ID = "actdefid"
        @JvmField
        var COLUMN_DESCRIPTION = "description"

        /**
         * Formatted once when the companion is initialised, so later changes to the name fields do
         * not reach this SQL; note the definition id column is TEXT.
         */
        @JvmField
        var CREATE_TABLE_SQL = String.format(
            "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL, %s TEXT NOT NULL);",
            TABLE_INSTRUCTIONS, BaseColumns._ID, COLUMN_ACTIVITY_DEFINITION_ID, COLUMN_DESCRIPTION
        )

        /**
         * Gives "CREATE INDEX instructions_actdefid_idx ON instructions (actdefid);".
         */
        @JvmField
        var CREATE_INDEX_SQL = String.format(
            "CREATE INDEX %s_%s_idx ON %s (%s);",
            TABLE_INSTRUCTIONS,
            COLUMN_ACTIVITY_DEFINITION_ID,
            TABLE_INSTRUCTIONS,
            COLUMN_ACTIVITY_DEFINITION_ID
        )
    }

    override fun onCreate(database: SQLiteDatabase) {
        database.execSQL(CREATE_TABLE_SQL)
        // Runs after the table statement because the index refers to that table.
        database.execSQL(CREATE_INDEX_SQL)
    }

    override fun onUpgrade(database: SQLiteDatabase, version: Int) {
        // No upgrades yet.
    }

}
