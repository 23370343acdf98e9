/*
 * Defines the SQLite schema of the table that holds each achievement instance's progress, deleted
 * flag and achieved timestamp, with its names as constants. onCreate builds the table with
 * SqlUtils, and onUpgrade makes no change.
 */
package achievements.database.instance

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnConstraint.UNIQUE

class AchievementInstanceSchema : SchemaCallback {
    companion object {
        const val tableName = "achievement_instance"
        const val achId = "ach_id"
        const val deleted = "deleted"
        const val progress = "progress"
        const val timestampAchieved = "timestamp_achieved"
        const val viewed = "viewed"
        const val unlocked = "unlocked"
    }

    override fun onCreate(db: SQLiteDatabase) {

        SqlUtils.newTableBuilder(db, tableName).apply {
            // UNIQUE allows at most one instance row for each achievement id.
            addConstrainedColumn(achId, INTEGER, UNIQUE)
            addConstrainedColumn(deleted, INTEGER, NOTNULL)
            addConstrainedColumn(timestampAchieved, INTEGER, NOTNULL)
            addConstrainedColumn(progress, INTEGER, NOTNULL)
            // viewed and unlocked have no NOTNULL constraint, so rows may leave them null.
            addTypedColumn(viewed, INTEGER)
            addTypedColumn(unlocked, INTEGER)
        }.createTable()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}
}
