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
        val table = SqlUtils.newTableBuilder(db, "habit")
                .addIdColumn()
                .addColumn("remote_id", ColumnType.TEXT, ColumnConstraint.UNIQUE)
                .indexLastColumn()
                .addColumn("user_id", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .indexLastColumn()
                .addColumn("type", ColumnType.TEXT, ColumnConstraint.NOTNULL)
                .addColumn("enabled", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addColumn("daily_goal", ColumnType.REAL)
                .addColumn("preferred_days", ColumnType.TEXT)
                .addColumn("last_day_completed", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addColumn("last_week_completed", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addColumn("dirty", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .addColumn("created", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
                .indexLastColumn()
                .addColumn("modified", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        table.createTable()
    }

    /**
     * Upgrades make no changes, so this table keeps its original schema at every database version.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // this is intentionally left blank
    }

    companion object
}
