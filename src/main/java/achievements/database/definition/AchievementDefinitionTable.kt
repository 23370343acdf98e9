/*
 * Defines the SQLite schema of the achievement definition table and exposes its table and column
 * names as constants for other code. onCreate builds the table through the SqlUtils table builder,
 * and onUpgrade makes no change for any old version.
 */
package achievements.database.definition

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnConstraint.UNIQUE

class AchievementDefinitionTable : SchemaCallback {
    companion object {
        const val tableName = "achievement_definition"
        const val achId = "ach_id"
        const val hidden = "hidden"
        const val achievedMessage = "achieved_message"
        const val name = "name"
        const val urlId = "url_id"
        const val thumb = "thumb"
        const val points = "points"
        const val type = "type"
        const val hint = "hint"
    }

    override fun onCreate(db: SQLiteDatabase) {
        SqlUtils.newTableBuilder(db, tableName).apply {
            // UNIQUE allows at most one row for each achievement id, which an upsert keyed on this
            // column can rely on.
            addConstrainedColumn(achId, INTEGER, UNIQUE)
            addConstrainedColumn(name, TEXT, NOTNULL)
            addConstrainedColumn(urlId, TEXT, NOTNULL)
            addConstrainedColumn(thumb, TEXT, NOTNULL)
            addConstrainedColumn(hidden, INTEGER, NOTNULL)
            addConstrainedColumn(points, INTEGER, NOTNULL)
            // Only type and hint have no NOTNULL constraint, so they are the only text columns
            // that may hold null.
            addTypedColumn(type, TEXT)
            addConstrainedColumn(achievedMessage, TEXT, NOTNULL)
            addTypedColumn(hint, TEXT)
        }.createTable()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}
}
