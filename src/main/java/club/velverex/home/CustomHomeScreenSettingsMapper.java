/*
 * Converts the current row of the home-screen settings cursor into a CustomHomeScreenSettings by
 * reading each column by name.
 */
package club.velverex.home;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.core.util.MapperBase;
import app.db.homescreen.CustomHomeScreenSettingsTable;

/**
 * This class takes a cursor and provides a model item for it
 */
public class CustomHomeScreenSettingsMapper extends MapperBase implements MapperBase.CursorMapper {
    /**
     * Takes no arguments; ClubAppSettingsMapper expects an instance in its
     * customHomeScreenSettingsMapper field before it maps.
     */
    public CustomHomeScreenSettingsMapper() {
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        // Positional: clubIdColumn fills id, itemsPerRowColumn columnCount,
        // textShadowEnabledColumn showTitle, shapeColumn homeScreenItemsShape,
        // headerBackgroundTypeColumn title, useBackgroundImageColumn showNavigationBar,
        // backgroundImageColumn subtitle, backgroundOverlayColorColumn header,
        // backgroundOverlayOpacityColumn scale and tileBorderColorColumn caption, the same order
        // ClubAppSettingsMapper uses for the JSON fields; getFloat returns a primitive that is
        // autoboxed, so scale is never null when built here.
        return new CustomHomeScreenSettings(
                cursor.getLong(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.clubIdColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.backgroundColorColumn)),
                cursor.getInt(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.itemsPerRowColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.horizontalTextAlignmentColumn)),
                CursorUtils.getBoolean(cursor, CustomHomeScreenSettingsTable.textShadowEnabledColumn),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.shapeColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.headerBackgroundTypeColumn)),
                CursorUtils.getBoolean(cursor, CustomHomeScreenSettingsTable.useBackgroundImageColumn),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.backgroundImageColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.backgroundOverlayColorColumn)),
                cursor.getFloat(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.backgroundOverlayOpacityColumn)),
                cursor.getString(cursor.getColumnIndexOrThrow(CustomHomeScreenSettingsTable.tileBorderColorColumn))
                );
    }

}
