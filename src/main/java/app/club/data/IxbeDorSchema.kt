/*
 * Creates the club_event table when the database is first created. It holds an id, a required
 * unique event_id text, indexed user, club and activity-definition ids, and integer start, end,
 * deleted and modified columns. Column names sit in the companion object so other code can share
 * them, and onUpgrade does nothing, so changes here reach only newly created databases.
 */
package app.club.data

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils

/**
 * This schema callback creates the 'club_event' table.
 */
class IxbeDorSchema : SchemaCallback {
    override fun onCreate(db: SQLiteDatabase) {
        SqlUtils.newTableBuilder(db, tableName).apply {
            addIdColumn()
            // With NOTNULL and UNIQUE, every row needs an event_id, and inserting one that already
            // exists violates the constraint.
            addConstrainedColumn(
                eventIdColumn,
                SqlUtils.ColumnType.TEXT,
                SqlUtils.ColumnConstraint.NOTNULL,
                SqlUtils.ColumnConstraint.UNIQUE
            )
            addTypedColumn(userIdColumn, SqlUtils.ColumnType.INTEGER)
            // indexLastColumn indexes the column added just before it, so each call must stay
            // directly after its column.
            indexLastColumn()
            addTypedColumn(clubIdColumn, SqlUtils.ColumnType.INTEGER)
            indexLastColumn()
            addTypedColumn(activityDefinitionIdColumn, SqlUtils.ColumnType.INTEGER)
            indexLastColumn()
            addTypedColumn(startColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(endColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(deletedColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(modifiedColumn, SqlUtils.ColumnType.INTEGER)
            createTable()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    companion object {
        val tableName = "club_event"

        val eventIdColumn = "event_id"
        val userIdColumn = "user_id"
        val activityDefinitionIdColumn = "activity_definition_id"
        val clubIdColumn = "club_id"
        val startColumn = "start"
        val endColumn = "end"
        val deletedColumn = "deleted"
        val modifiedColumn = "modified"
    }
}
