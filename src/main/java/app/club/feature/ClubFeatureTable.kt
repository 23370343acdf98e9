/*
 * Defines the club_feature table, with one row per club id and feature name and an integer enabled
 * flag, and holds its table and column names as constants. CaseCountColumnBuilder reads tableName,
 * nameColumn and enabledColumn to build its count expression, so renaming any of them changes that
 * SQL.
 */
package app.club.feature

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder

class ClubFeatureTable : SchemaCallback {

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {

        const val tableName = "club_feature"
        const val nameColumn = "name"
        const val clubIdColumn = "club_id"
        const val enabledColumn = "enabled"
    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = newTableBuilder(db, tableName).apply {
            addIdColumn()
            addConstrainedColumn(clubIdColumn, INTEGER, NOTNULL)
            indexLastColumn()
            addConstrainedColumn(nameColumn, TEXT, NOTNULL)
            addConstrainedColumn(enabledColumn, INTEGER, NOTNULL)
        }
        builder.createTable()
    }
}
