/*
 * Holds the context, feature flags and user profile that ClubTilesMapper reads. It also builds
 * each built-in tile from a string resource, a drawable resource and a deep link. createTile needs
 * context to be set; otherwise it ends with a NullPointerException.
 */
package app.home.tiles;

import android.content.Context;
import app.club.mapper.ClubFeatureFlags;
import app.common.domain.branding.ColorLabel;
import app.userprofile.UserProfileManager;
import o1.v.c.Intrinsics;

public final class TileFactory {
    public Context context;
    public ColorLabel clubSettings;
    public BannerLoader bannerLoader;
    public ClubFeatureFlags clubFeatures;
    public UserProfileManager userDetails;

    public final ChsTileItem createTile(int titleResId, int imageResId, String link) {
        Context currentContext = this.context;
        if (currentContext != null) {
            String title = currentContext.getString(titleResId);
            // footer, title and subtitle are left out; the tile is not highlighted and centred
            return new ChsTileItem(title, null, null, link, null, false, ChsTileItem.TextAlignment.CENTER, imageResId);
        }
        Intrinsics.m("context");
        throw null;
    }
}
