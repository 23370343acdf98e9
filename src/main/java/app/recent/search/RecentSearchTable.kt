/*
 * Creates the recent_search table that RecentSearchRepository reads. It has an id, an indexed
 * club_id used by that repository's WHERE filter, a required type text, local and remote ids,
 * image id, title, an is_pro flag and a timestamp used for newest-first ordering. The names are
 * compile-time constants so queries can embed them, and onUpgrade is empty, so existing tables are
 * never altered by it.
 */
package app.recent.search

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils

class RecentSearchTable : SchemaCallback {

    override fun onCreate(db: SQLiteDatabase) {
        SqlUtils.newTableBuilder(db, tableName).apply {
            addIdColumn()
            addTypedColumn(clubIdColumn, SqlUtils.ColumnType.INTEGER)
            indexLastColumn()
            addConstrainedColumn(
                typeColumn,
                SqlUtils.ColumnType.TEXT,
                SqlUtils.ColumnConstraint.NOTNULL
            )
            addTypedColumn(localIdColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(remoteIdColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(imageIdColumn, SqlUtils.ColumnType.TEXT)
            addTypedColumn(titleColumn, SqlUtils.ColumnType.TEXT)
            // is_pro is stored as INTEGER because SQLite has no boolean type.
            addTypedColumn(isProColumn, SqlUtils.ColumnType.INTEGER)
            addTypedColumn(timestampColumn, SqlUtils.ColumnType.INTEGER)
            createTable()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {

    }

    companion object {

        const val tableName = "recent_search"

        const val clubIdColumn = "club_id"

        const val typeColumn = "type"

        const val localIdColumn = "local_id"

        const val remoteIdColumn = "remote_id"

        const val imageIdColumn = "image_id"

        const val titleColumn = "title"

        const val isProColumn = "is_pro"

        const val timestampColumn = "timestamp"

    }
}
