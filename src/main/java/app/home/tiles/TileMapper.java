/*
 * Turns one navigation-item cursor row into a club-configured ChsTileItem. The label, thumbnail
 * URL, background colour, app link and web-link auth method come from the row. Text shadow and
 * text alignment come from stored club preferences, with defaults of true and center.
 * imageUrlBuilder must be set before mapping.
 */
package app.home.tiles;

import app.base2.BaseApplication;

import android.database.Cursor;
import android.text.TextUtils;
import app.cache.navigation.NavigationItemMigration;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.core.util.MapperBase;
import o1.v.c.Intrinsics;

public class TileMapper extends MapperBase implements MapperBase.CursorMapper {
    public ThumbnailLoader imageUrlBuilder;

    @Override
    public Object mapCursor(Cursor cursor) {
        ChsTileItem.TextAlignment matchedAlignment = null;
        String label = cursor.getString(cursor.getColumnIndexOrThrow(NavigationItemMigration.HOME_SCREEN_LABEL));
        String picture = cursor.getString(cursor.getColumnIndexOrThrow(NavigationItemMigration.HOME_SCREEN_PICTURE));
        String buildThumbnailUrl = this.imageUrlBuilder.buildThumbnailUrl(picture, ImageQuality.CLUB_IMAGE_300_120);
        String backgroundColor = cursor.getString(cursor.getColumnIndexOrThrow(NavigationItemMigration.ITEM_BACKGROUND_COLOR));
        // Stored colours lack the leading hash, so ff3366 becomes #ff3366. A null or empty value
        // gives #00000000, which is fully transparent ARGB.
        String itemBgColor = !TextUtils.isEmpty(backgroundColor) ? "#" + backgroundColor : "#00000000";
        String appLink = cursor.getString(cursor.getColumnIndexOrThrow(NavigationItemMigration.APP_LINK));
        String webLinkAuthMethod = cursor.getString(cursor.getColumnIndexOrThrow(NavigationItemMigration.WEB_LINK_AUTH_METHOD));
        boolean textShadowEnabled = BaseApplication.appPrefs.prefs.getBoolean("primary_club.text_shadow_enabled", true);
        String alignmentValue = BaseApplication.appPrefs.prefs.getString("primary_club.horizontal_text_alignment", "center");
        Intrinsics.e(alignmentValue, "alignment");
        // Linear search over the alignment values. An unmatched preference such as "justify"
        // leaves matchedAlignment null, and the tile falls back to CENTER.
        for (ChsTileItem.TextAlignment candidate : ChsTileItem.TextAlignment.values()) {
            if (Intrinsics.a(candidate.getAlignment(), alignmentValue)) {
                matchedAlignment = candidate;
                break;
            }
        }
        ChsTileItem.TextAlignment alignment = matchedAlignment != null ? matchedAlignment : ChsTileItem.TextAlignment.CENTER;
        // Passes 0 in place of a drawable resource, unlike the built-in tiles from TileFactory;
        // the image comes from the thumbnail URL.
        return new ChsTileItem(label, buildThumbnailUrl, itemBgColor, appLink, webLinkAuthMethod, textShadowEnabled, alignment, 0);
    }
}
