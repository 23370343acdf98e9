/*
 * Defines the SQLite schema of the banner cache: onCreate builds one table through the SqlUtils
 * table builder, adding columns in order and marking some for indexes, then adds a composite index
 * on the validity window. The companion holds the table and column names that the schema uses,
 * plus string values that banner rows can carry.
 */
package app.cache.trace

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils

class BannerTable : SchemaCallback {
    override fun onCreate(db: SQLiteDatabase) {
        val builder = SqlUtils.newTableBuilder(db, TABLE_NAME)
        builder.addIdColumn()

        builder.addConstrainedColumn(ID, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL, SqlUtils.ColumnConstraint.UNIQUE)
        // indexLastColumn is called right after ID and again after MODIFIED, so those two columns
        // are the ones marked for single-column indexes.
        builder.indexLastColumn()

        builder.addTypedColumn(TITLE, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(IMAGE, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(LINK, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(APP_LINK, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(APP_LINK_DATA, SqlUtils.ColumnType.TEXT)
        // Validity dates are stored as TEXT like every other non-id field, so any comparison on
        // them is a string comparison.
        builder.addTypedColumn(VALID_FROM, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(VALID_TILL, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(CLUB_ID, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(TARGET, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(DELETED, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(MODIFIED, SqlUtils.ColumnType.TEXT)
        builder.indexLastColumn()

        builder.addTypedColumn(CREATED, SqlUtils.ColumnType.TEXT)
        builder.createTable()

        // This runs after createTable because the index needs the table to exist; it covers
        // valid_from and valid_till together.
        SqlUtils.createIndexAutoNamed(db, TABLE_NAME, VALID_FROM, VALID_TILL)
    }

    /**
     * This is empty, so DatabaseHelper's upgrade loop passes through this table without changing
     * it.
     */
    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        const val TABLE_NAME = "banner"

        // Banner Types:
        const val TYPE_PRO = "pro"
        const val TYPE_FACEBOOK = "facebook"

        // Special link values of a banner: open the banner inside the app / hand the click back
        // to the navigator (CtaClickListener).
        const val INSIDE_BANNER_LINK = "inside_banner"
        const val NAVIGATOR_LINK = "navigator"

        // Column Names:
        const val ID = "id"
        const val TITLE = "title"
        const val IMAGE = "image"
        const val LINK = "link"
        const val APP_LINK = "app_link"
        const val APP_LINK_DATA = "app_link_data"
        const val VALID_FROM = "valid_from"
        const val VALID_TILL = "valid_till"
        const val CLUB_ID = "club_id"
        const val TARGET = "target"
        const val CREATED = "created"
        const val MODIFIED = "modified"
        const val DELETED = "deleted"
    }
}
