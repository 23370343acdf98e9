/*
 * Builds the member_permission cache table when the database is created. Each row holds a member
 * id, a club id and a technical name, all required, and an index is requested right after the club
 * id column.
 */
package app.cache.membership

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

/**
 * Cache table for member permissions.
 */
class MemberPermissionMigration : SchemaCallback {
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {

    }

    override fun onCreate(db: SQLiteDatabase) {
        val tableBuilder = SqlUtils.newTableBuilder(db, "member_permission")

        tableBuilder.addIdColumn()
        tableBuilder.addConstrainedColumn("member_id", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.addConstrainedColumn("club_id", ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        // This index call sits directly after club_id, so adding a column between the two would
        // change which column it follows.
        tableBuilder.indexLastColumn()
        tableBuilder.addConstrainedColumn("technical_name", ColumnType.TEXT, ColumnConstraint.NOTNULL)

        tableBuilder.createTable()
    }

}
