/*
 * Turns one row of the banner table into a Banner, reading six columns by name.
 * getColumnIndexOrThrow raises IllegalArgumentException when a column is absent, so the query must
 * select all six, as BannerLoader does.
 */
package app.home.tiles;

import android.database.Cursor;
import app.cache.trace.BannerTable;
import app.core.util.MapperBase;
import o1.v.c.Intrinsics;

public final class BannerMapper extends MapperBase implements MapperBase.CursorMapper {
    @Override
    public Object mapCursor(Cursor cursor) {
        // The cursor must not be null.
        Intrinsics.e(cursor, "cursor");
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(BannerTable.ID));
        String title = cursor.getString(cursor.getColumnIndexOrThrow(BannerTable.TITLE));
        String image = cursor.getString(cursor.getColumnIndexOrThrow(BannerTable.IMAGE));
        String link = cursor.getString(cursor.getColumnIndexOrThrow(BannerTable.LINK));
        String appLink = cursor.getString(cursor.getColumnIndexOrThrow(BannerTable.APP_LINK));
        String appLinkData = cursor.getString(cursor.getColumnIndexOrThrow(BannerTable.APP_LINK_DATA));
        return new Banner(id, title, image, link, appLink, appLinkData);
    }
}
