package app.database.table

import app.cache.navigation.NavigationItemMigration

/**
 * The tiles of a club's custom home screen are its navigation items (the club app settings sync
 * writes them, NavigationItemWriter; TileMapper maps their rows to tiles). ClubChsPresenter selects
 * them under these names: the club, home-screen visibility, deletion, audience (the visibility
 * code stored as pro_only: 0 everyone, 1 pro members, 2 non-pro members), the item's type and its order.
 */
class ClubTileTable {
    companion object {
        const val TABLE = NavigationItemMigration.TABLE_NAME
        const val CLUB_ID = NavigationItemMigration.CLUB_ID_COLUMN
        const val VISIBLE = NavigationItemMigration.HOME_SCREEN_VISIBLE
        const val DELETED = NavigationItemMigration.DELETED
        const val AUDIENCE = NavigationItemMigration.PRO_ONLY
        const val TILE_TYPE = NavigationItemMigration.WEB_LINK_AUTH_METHOD
        const val POSITION = NavigationItemMigration.HOME_SCREEN_ORDER
    }
}
