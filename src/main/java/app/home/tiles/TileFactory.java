package app.home.tiles;

import android.content.Context;
import app.club.mapper.ClubFeatureFlags;
import app.common.domain.branding.ColorLabel;
import app.userprofile.UserProfileManager;
import o1.v.c.Intrinsics;

/**
 * Creates tiles from string and drawable resources. The context must be set before use.
 */
public final class TileFactory {
    public Context context;
    public ColorLabel clubSettings;
    public BannerLoader bannerLoader;
    public ClubFeatureFlags clubFeatures;
    public UserProfileManager userDetails;

    public final ChsTileItem createTile(int titleResId, int imageResId, String link) {
        Context currentContext = this.context;
        // Without a context the title cannot be resolved, so the method throws.
        if (currentContext != null) {
            String title = currentContext.getString(titleResId);
            // 118 is the bit mask of the constructor arguments left at their defaults
            return new ChsTileItem(title, null, null, link, null, false, null, imageResId, 118, null);
        }
        Intrinsics.m("context");
        throw null;
    }
}
