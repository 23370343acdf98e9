/*
 * rx Func2 that joins a tile list and a banner list into the home-screen item list. The list holds
 * a club header from the stored logo, logo background and header background type, then every tile
 * in the given order, then one BannerSection when banners exist. The layout matches
 * ClubTilesMapper, but the tiles come in already built instead of being made here.
 */
package app.home.tiles;

import app.base2.BaseApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class TileListCombiner<T1, T2, R> implements rx.functions.Func2 {
    public final ClubChsInteractor helper;

    public TileListCombiner(ClubChsInteractor clubChsInteractor) {
        this.helper = clubChsInteractor;
    }

    @Override
    public Object call(Object first, Object second) {
        List tiles = (List) first;
        Collection banners = (List) second;
        ClubChsInteractor clubChsInteractor = this.helper;
        Intrinsics.d(tiles, "tiles");
        Intrinsics.d(banners, "banners");
        // The helper serves only as a guard: when it is null, the call ends with a
        // NullPointerException.
        if (clubChsInteractor != null) {
            ArrayList items = new ArrayList();
            String headerType = BaseApplication.appPrefs.prefs.getString("primary_club.header_background_type", "");
            String logoUrl = BaseApplication.appPrefs.prefs.getString("primary_club.logo", "");
            Intrinsics.d(logoUrl, "prefs.getString(PREFS_PRIMARY_CLUB_LOGO, \"\")");
            items.add(new ChsBannerItem(logoUrl, BaseApplication.appPrefs.prefs.getString("primary_club.logo_bg", ""), ChsBannerItem.BackgroundType.Companion.fromType(headerType)));
            items.addAll(tiles);
            if (!banners.isEmpty()) {
                List bannerList = CollectionsKt.toMutableList(banners);
                items.add(new BannerSection(bannerList));
            }
            return items;
        }
        throw null;
    }
}
