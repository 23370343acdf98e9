/*
 * Builds the row for one navigation item by copying each item field into one named column, so the
 * column constants and the item fields must stay paired.
 */
package app.member.navigation;

import android.content.ContentValues;

import app.cache.navigation.NavigationItemMigration;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

/**
 * Turns a club's navigation item into a row of the navigation_item table (NavigationItemWriter);
 * the visibility is stored as its pro_only code.
 */
public class NavigationItemMapper {

    public ContentValues transformToRow(NavigationItem item) {
        ContentValues values = new ContentValues();
        values.put(NavigationItemMigration.ID_COLUMN, item.rowId);
        values.put(NavigationItemMigration.CLUB_ID_COLUMN, item.clubId);
        // The enabled and pinned flags are written as 1 or 0, and the visibility as its id, so the
        // row holds only plain column values.
        values.put(NavigationItemMigration.HOME_SCREEN_VISIBLE, item.enabled ? 1 : 0);
        values.put(NavigationItemMigration.HOME_SCREEN_LABEL, item.title);
        values.put(NavigationItemMigration.HOME_SCREEN_ORDER, item.sortOrder);
        values.put(NavigationItemMigration.HOME_SCREEN_PICTURE, item.iconName);
        values.put(NavigationItemMigration.ITEM_BACKGROUND_COLOR, item.identifier);
        values.put(NavigationItemMigration.PRO_ONLY, item.visibility.getId());
        values.put(NavigationItemMigration.APP_LINK, item.url);
        values.put(NavigationItemMigration.WEB_LINK_AUTH_METHOD, item.type);
        values.put(NavigationItemMigration.DELETED, item.pinned ? 1 : 0);
        return values;
    }
}
