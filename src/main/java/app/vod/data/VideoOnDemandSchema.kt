/*
 * Defines the SQLite table of on-demand video rows, with a local id column and a unique, non-null
 * remote id from the server. onCreate adds the columns through SqlUtils' table builder and then
 * creates the table. Each indexLastColumn call follows the column it indexes: remote_id,
 * search_field and category_ids. Id lists are stored as text, and the mapper reads them as
 * comma-separated integers.
 */
package app.vod.data

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

class VideoOnDemandSchema : SchemaCallback {

    companion object {
        const val VOD_VIDEO_TABLE = "video_on_demand_video"
        const val COLUMN_REMOTE_ID = "remote_id"

        const val NAME = "name"
        const val DURATION = "duration"
        const val CALORIES = "calories"
        const val DESCRIPTION = "description"
        const val THUMB_URL = "thumb_url"

        const val DIFFICULTY_ID = "difficulty_id"
        const val EQUIPMENT_IDS = "equipment_ids"
        const val CATEGORY_IDS = "category_ids"
        const val INSTRUCTOR_IDS = "instructor_ids"

        const val SEARCH_FIELD = "search_field"
    }

    override fun onCreate(db: SQLiteDatabase) {
        SqlUtils.newTableBuilder(db, VOD_VIDEO_TABLE).apply {
            addIdColumn()

            // UNIQUE means a second row with the same remote id is rejected, so inserts of server
            // data must handle duplicates.
            addConstrainedColumn(COLUMN_REMOTE_ID, ColumnType.INTEGER, ColumnConstraint.UNIQUE, ColumnConstraint.NOTNULL)
            indexLastColumn()

            addTypedColumn(NAME, ColumnType.TEXT)
            // The mapper divides this value by 60 to show minutes, so 1830 is shown as 30.
            addConstrainedColumn(DURATION, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            addConstrainedColumn(CALORIES, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            addTypedColumn(DESCRIPTION, ColumnType.TEXT)
            addTypedColumn(THUMB_URL, ColumnType.TEXT)

            addConstrainedColumn(SEARCH_FIELD, ColumnType.TEXT, ColumnConstraint.NOTNULL)
            indexLastColumn()

            // The mapper matches this against the count field of cached difficulty options to find
            // the difficulty name.
            addConstrainedColumn(DIFFICULTY_ID, ColumnType.INTEGER, ColumnConstraint.NOTNULL)
            addTypedColumn(EQUIPMENT_IDS, ColumnType.TEXT)
            // This is read by splitting on commas, so "2,8,14" gives ids 2, 8 and 14. An empty
            // string means the row has no categories.
            addTypedColumn(CATEGORY_IDS, ColumnType.TEXT)
            indexLastColumn()

            addTypedColumn(INSTRUCTOR_IDS, ColumnType.TEXT)

            // createTable must come last, after every column and index has been declared on the
            // builder.
            createTable()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {

    }
}
