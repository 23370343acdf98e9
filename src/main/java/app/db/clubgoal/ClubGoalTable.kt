/*
 * Creates the club_tallevik table, which relates Goal items to clubs. For each relation it stores
 * an enabled flag, an optional name and technical value, and a required ordering value, and it
 * keeps the names as constants.
 */
package app.db.clubgoal

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder

/**
 * Table holding local relations between club ids and Goal items
 */
class ClubGoalTable : SchemaCallback {

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {

        const val tableName = "club_tallevik"

        const val goalIdColumn = "goal_id"
        const val clubIdColumn = "club_id"
        const val enabledColumn = "enabled"
        const val nameColumn = "name"
        const val technicalValueColumn = "technical_value"
        const val ordColumn = "ord"
    }

    override fun onCreate(db: SQLiteDatabase) {
        newTableBuilder(db, tableName).apply {

            addIdColumn()

            addConstrainedColumn(goalIdColumn, INTEGER, NOTNULL)

            // club_id is the only one of the relation's ids that may be null, and it is the one
            // indexed here.
            addTypedColumn(clubIdColumn, INTEGER)
            indexLastColumn()

            addConstrainedColumn(enabledColumn, INTEGER, NOTNULL)

            addTypedColumn(nameColumn, TEXT)
            addTypedColumn(technicalValueColumn, TEXT)

            // ord is required, so every inserted row must carry an ordering value.
            addConstrainedColumn(ordColumn, INTEGER, NOTNULL)

            createTable()
        }
    }
}
