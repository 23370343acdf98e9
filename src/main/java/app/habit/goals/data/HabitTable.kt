/*
 * Creates the SQLite table named habit, with its columns, constraints and indexes, through
 * SqlUtils' table builder when the schema is first set up, and leaves it unchanged on every
 * upgrade.
 */
package app.habit.goals.data

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

/**
 * The schema for the table containing habit activities.
 */
class HabitTable:SchemaCallback {
    override fun onCreate(db: SQLiteDatabase) {
        // indexLastColumn indexes the column added just before it, so remote_id, user_id and
        // created get indexes; remote_id is UNIQUE but may be null, which lets many unsynced rows
        // match HabitRepository's remote_id IS NULL query.
        val table = SqlUtils.newTableBuilder(db, "habit")
                .addIdColumn()
                .addConstrainedColumn("remote_id", ColumnType.TEXT, ColumnConstraint.UNIQUE)
                .indexLastColumn()
                .addConstrainedColumn("user_id", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .indexLastColumn()
                .addConstrainedColumn("type", ColumnType.TEXT, ColumnConstraint.NOTNULL)
                .addConstrainedColumn("enabled", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addTypedColumn("daily_goal", ColumnType.REAL)
                .addTypedColumn("preferred_days", ColumnType.TEXT)
                .addConstrainedColumn("last_day_completed", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addConstrainedColumn("last_week_completed", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addConstrainedColumn("dirty", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addConstrainedColumn("created", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .indexLastColumn()
                .addConstrainedColumn("modified", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        table.createTable()
    }

    /**
     * Since nothing happens here for any oldVersion, a column later added to onCreate would exist
     * only in newly created databases.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // this is intentionally left blank
    }

    companion object
}
