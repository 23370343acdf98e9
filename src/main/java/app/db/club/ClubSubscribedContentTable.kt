/*
 * Creates the club_subscribed_content table, which records, for a club id, the id of a content
 * club and the type of that content, and exposes its names as constants. All three columns are
 * required, and each has indexLastColumn called right after it. None of them can be left empty on
 * insert.
 */
package app.db.club

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils.ColumnConstraint.NOTNULL
import app.database.SqlUtils.ColumnType.INTEGER
import app.database.SqlUtils.ColumnType.TEXT
import app.database.SqlUtils.newTableBuilder

/**
 * Table holding the content a club is subscribed to
 */
class ClubSubscribedContentTable : SchemaCallback {

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        const val tableName = "club_subscribed_content"

        const val clubIdColumn = "club_id"
        const val contentClubIdColumn = "content_club_club_Id"
        const val contentTypeColumn = "content_type"
    }

    override fun onCreate(db: SQLiteDatabase) {
        newTableBuilder(db, tableName).apply {

            addIdColumn()

            addConstrainedColumn(clubIdColumn, INTEGER, NOTNULL)
            indexLastColumn()

            addConstrainedColumn(contentClubIdColumn, INTEGER, NOTNULL)
            indexLastColumn()

            addConstrainedColumn(contentTypeColumn, TEXT, NOTNULL)
            indexLastColumn()

            createTable()
        }
    }
}
