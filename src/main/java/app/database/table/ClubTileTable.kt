package app.database.table

import android.database.sqlite.SQLiteDatabase
import app.cache.navigation.NavigationItemMigration
import app.database.SchemaCallback
import app.database.SqlUtils

/**
 * The tiles of a club's custom home screen. ClubChsPresenter selects a club's visible, undeleted
 * tiles for the user's audience in position order and maps each row with TileMapper, which reads
 * the label, picture, colour and link columns under the navigation item names.
 */
class ClubTileTable : SchemaCallback {
    override fun onCreate(db: SQLiteDatabase) {
        val builder = SqlUtils.newTableBuilder(db, TABLE)
        builder.addIdColumn()
        builder.addConstrainedColumn(CLUB_ID, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        builder.indexLastColumn()
        builder.addConstrainedColumn(VISIBLE, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        builder.addConstrainedColumn(DELETED, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        // 0 = everyone, 1 = club members only, 2 = non-members only
        builder.addConstrainedColumn(AUDIENCE, SqlUtils.ColumnType.INTEGER, SqlUtils.ColumnConstraint.NOTNULL)
        builder.addTypedColumn(TILE_TYPE, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(POSITION, SqlUtils.ColumnType.INTEGER)
        builder.addTypedColumn(NavigationItemMigration.HOME_SCREEN_LABEL, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(NavigationItemMigration.HOME_SCREEN_PICTURE, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(NavigationItemMigration.ITEM_BACKGROUND_COLOR, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(NavigationItemMigration.APP_LINK, SqlUtils.ColumnType.TEXT)
        builder.addTypedColumn(NavigationItemMigration.WEB_LINK_AUTH_METHOD, SqlUtils.ColumnType.TEXT)
        builder.createTable()
    }

    override fun onUpgrade(db: SQLiteDatabase, version: Int) {
    }

    companion object {
        const val TABLE = "club_tile"
        const val CLUB_ID = "club_id"
        const val VISIBLE = "visible"
        const val DELETED = "deleted"
        const val AUDIENCE = "audience"
        const val TILE_TYPE = "tile_type"
        const val POSITION = "position"
    }
}
