/*
 * Defines the navigation_item table and rebuilds it during one schema upgrade. createTable is the
 * single place that lays out the columns, and both onCreate and onUpgrade use it. onCreate builds
 * the real table with it, and onUpgrade builds a temporary copy with it. On an upgrade from
 * version 121, the rows move into the copy, the old table is dropped and the copy is renamed. The
 * table then has createTable's current layout and keeps its rows and ids.
 */
package app.cache.navigation

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback
import app.database.SqlUtils
import app.database.SqlUtils.ColumnConstraint
import app.database.SqlUtils.ColumnType

/**
 * Database schema and migration for the navigation item table.
 */
class NavigationItemMigration : SchemaCallback {

    companion object {
        internal const val TABLE_NAME = "navigation_item"
        internal const val ID_COLUMN = "navigation_item_id"
        internal const val CLUB_ID_COLUMN = "club_id"
        internal const val HOME_SCREEN_VISIBLE = "home_screen_visible"
        internal const val HOME_SCREEN_LABEL = "home_screen_label"
        internal const val HOME_SCREEN_ORDER = "home_screen_order"
        internal const val HOME_SCREEN_PICTURE = "home_screen_picture"
        internal const val ITEM_BACKGROUND_COLOR = "item_background_color"
        internal const val PRO_ONLY = "pro_only"
        internal const val APP_LINK = "app_link"
        internal const val WEB_LINK_AUTH_METHOD = "web_link_authentication_method"

        internal const val DELETED = "deleted"
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Recreate the table under a temporary name, copy all rows and swap it in

        if (oldVersion == 121) {
            val newTableName = "navigation_item_copy"
            createTable(db, newTableName)

            // The copy inserts without a column list, so this list must name the old columns in
            // the same order createTable lays them out. The trailing space after deleted makes the
            // query read "deleted FROM navigation_item".
            val fields = ID_COLUMN + ", " +
                CLUB_ID_COLUMN + ", " +
                HOME_SCREEN_VISIBLE + ", " +
                HOME_SCREEN_LABEL + ", " +
                HOME_SCREEN_ORDER + ", " +
                HOME_SCREEN_PICTURE + ", " +
                ITEM_BACKGROUND_COLOR + ", " +
                PRO_ONLY + ", " +
                APP_LINK + ", " +
                WEB_LINK_AUTH_METHOD + ", " +
                DELETED + " "

            // Every copied row must hold non-null values for club_id, home_screen_visible,
            // pro_only and deleted, because the copy declares those columns NOT NULL.
            SqlUtils.tryExecSql(db, "INSERT INTO $newTableName SELECT ${fields}FROM $TABLE_NAME")
            // The drop comes after the copy so no row is lost, and it frees the name for the
            // rename below.
            SqlUtils.dropTable(db, TABLE_NAME)

            SqlUtils.tryExecSql(db, "ALTER TABLE $newTableName RENAME TO $TABLE_NAME")
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        createTable(db, TABLE_NAME)
    }

    /**
     * The table name is a parameter so the same layout serves both the real table and the
     * temporary copy. The upgrade's field list depends on the column order set here.
     */
    fun createTable(database: SQLiteDatabase,
                        tableName: String) {
        val tableBuilder = SqlUtils.newTableBuilder(database, tableName)

        tableBuilder.addConstrainedColumn(ID_COLUMN,
                ColumnType.INTEGER, ColumnConstraint.PRIMARY_KEY)
        tableBuilder.indexLastColumn()

        tableBuilder.addConstrainedColumn(CLUB_ID_COLUMN,
                ColumnType.INTEGER, ColumnConstraint.NOTNULL)
        tableBuilder.indexLastColumn()
        tableBuilder.addConstrainedColumn(HOME_SCREEN_VISIBLE,
            ColumnType.INTEGER,
            ColumnConstraint.NOTNULL)
        tableBuilder.indexLastColumn()
        tableBuilder.addTypedColumn(HOME_SCREEN_LABEL,
                ColumnType.TEXT)
        tableBuilder.addTypedColumn(HOME_SCREEN_ORDER,
                ColumnType.INTEGER)
        tableBuilder.addTypedColumn(HOME_SCREEN_PICTURE,
                ColumnType.TEXT)
        tableBuilder.addTypedColumn(ITEM_BACKGROUND_COLOR,
                ColumnType.TEXT)
        tableBuilder.addConstrainedColumn(PRO_ONLY,
                ColumnType.INTEGER,
                ColumnConstraint.NOTNULL)
        tableBuilder.addTypedColumn(APP_LINK,
                ColumnType.TEXT)
        tableBuilder.addTypedColumn(WEB_LINK_AUTH_METHOD,
                ColumnType.TEXT)
        tableBuilder.addConstrainedColumn(DELETED,
                ColumnType.INTEGER,
                ColumnConstraint.NOTNULL)

        tableBuilder.createTable()

    }
}
