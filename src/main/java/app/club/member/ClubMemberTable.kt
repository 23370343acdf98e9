/*
 * Creates the club_member table, which links a user to a club through a membership record, and
 * adds later columns to older databases. onCreate builds the full current layout. onUpgrade adds
 * the same optional columns with alter table, so a fresh table and an upgraded one end up with
 * matching columns. Constants in the companion name the table and its columns for other code.
 */
package app.club.member

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnConstraint.UNIQUE
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder
import app.database.SqlUtils.tryExecSql

/**
 * Constants and helper methods for ClubMember
 */
class ClubMemberTable : SchemaCallback {

    companion object {

        const val tableName = "club_member"

        const val userIdColumn = "user_id" // the user id associated with this membership
        const val clubIdColumn = "club_id" // the club id associated with this membership
        const val superClubIdColumn = "super_club_id"
        const val memberIdColumn = "member_id" // id of membership record
        const val externalMemberIdColumn = "external_member_id" // external membership id
        const val clubMemberIdColumn = "club_member_id"
        const val memberProColumn = "member_pro" // is PRO for this member
    }

    override fun onCreate(db: SQLiteDatabase) {
        val builder = newTableBuilder(db, tableName).apply {
            addIdColumn()
            addConstrainedColumn(userIdColumn, INTEGER, NOTNULL)
            // member_id is unique, so a second row with the same membership record id breaks the
            // constraint.
            addConstrainedColumn(memberIdColumn, INTEGER, NOTNULL, UNIQUE)
            addConstrainedColumn(clubIdColumn, INTEGER, NOTNULL)
            indexLastColumn()
            addTypedColumn(superClubIdColumn, INTEGER)
            addTypedColumn(externalMemberIdColumn, TEXT)
            addTypedColumn(clubMemberIdColumn, TEXT)
            addTypedColumn(memberProColumn, INTEGER)
        }
        builder.createTable()
    }

    /**
     * Adds the columns introduced in later schema versions.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
        // Each check is an exact match, so one call adds only that version's columns. For example,
        // version 17 adds super_club_id and club_member_id, while version 16 or 18 adds nothing.
        if (version == 11) {
            tryExecSql(db, "alter table $tableName add column $externalMemberIdColumn TEXT")
        }

        if (version == 17) {
            tryExecSql(db, StringBuilder("alter table ")
                .append(tableName)
                .append(" add column ")
                .append(superClubIdColumn)
                .append(" INTEGER").toString())
            tryExecSql(db, "alter table $tableName add column $clubMemberIdColumn TEXT")
        }

        if (version == 114) {
            tryExecSql(db, "alter table $tableName add column $memberProColumn INTEGER")
        }
    }
}
