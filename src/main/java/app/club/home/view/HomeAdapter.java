/*
 * Adapter for the club home list that maps three view-type keys to delegates: Integer.MAX_VALUE to
 * the header, one below it to tiles and two below it to banners.
 */
package app.club.home.view;

import android.util.SparseArray;
import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> viewTypes = new SparseArray<>();

    public HomeAdapter(HomeTileDelegate.OnTileClickListener tileListener) {
        super();
        Intrinsics.checkNotNullParameter(tileListener, "tileListener");
        setHasStableIds(false);
        // View types: header, tile and banners.
        this.viewTypes.put(Integer.MAX_VALUE, new HeaderViewFactory());
        // HomeSpanSizeLookup matches these same three keys, so changing one here needs the same
        // change there.
        this.viewTypes.put(2147483646, new HomeTileDelegate(tileListener));
        this.viewTypes.put(2147483645, new ClubBannersDelegate());
    }

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.viewTypes;
    }
}
