/*
 * List item that carries the whole banner list as one row, with a constant item id and view type.
 */
package app.home.tiles;

import app.core.list.ListItem;
import java.util.List;
import o1.v.c.Intrinsics;

public final class BannerSection implements ListItem {
    public final List<Banner> banners;

    public BannerSection(List<Banner> list) {
        Intrinsics.e(list, "banners");
        this.banners = list;
    }

    @Override
    public long getItemId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 2147483645;
    }
}
