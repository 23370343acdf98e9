/*
 * Grid span rule for the club home list: header and banner items fill the host fragment's full
 * span count, while tiles and any other view type take one cell.
 */
package app.club.home.view;

import androidx.recyclerview.widget.GridLayoutManager;
import app.core.list.BaseItemAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CustomHomeFragment host;

    public HomeSpanSizeLookup(CustomHomeFragment customHomeFragment) {
        super();
        host = customHomeFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // The host's adapter must be assigned before the grid lays out; otherwise
        // UninitializedPropertyAccessException is thrown.
        BaseItemAdapter adapter = host.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int viewType = adapter.getItem(position).getViewType();
        // The header and the banners take the whole row, tiles take one cell.
        if (viewType == Integer.MAX_VALUE) {
            // With a span count of 3, a header spans 3 cells and each tile 1.
            return host.spanCount;
        } else if (viewType == 2147483646) {
            return 1;
        } else {
            if (viewType == 2147483645) {
                return host.spanCount;
            }
            return 1;
        }
    }
}
