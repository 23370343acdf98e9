/*
 * Builds the adapter's delegate table once, keyed by view type, so each list item is bound by the
 * delegate that matches its getViewType.
 */
package app.progressdetail.list;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;

import kotlin.jvm.internal.Intrinsics;

//the RecyclerView adapter with the graph delegate (view type 0) and the list item delegate (view type 1)

public final class ProgressDetailAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> delegates;

    @Override
    public SparseArray<ListItemDelegate> getDelegates() {
        return delegates;
    }

    public ProgressDetailAdapter(GraphDelegate.GraphDelegateListener graphDelegateListener, ProgressDetailDelegate.ProgressDetailClickListener progressDetailClickListener) {

        Intrinsics.checkNotNullParameter(graphDelegateListener, "graphItemListener");
        Intrinsics.checkNotNullParameter(progressDetailClickListener, "listItemListener");
        SparseArray<ListItemDelegate> sparseArray = new SparseArray<>();
        delegates = sparseArray;
        // Key 0 matches GraphItem's view type, and key 1 matches AddMetricItem's.
        sparseArray.put(0, new GraphDelegate(graphDelegateListener));
        SparseArray<ListItemDelegate> sparseArray2 = delegates;
        sparseArray2.put(1, new ProgressDetailDelegate(progressDetailClickListener));
        // Stable ids come from each item's getItemId: -1 for the graph and the localId for metric
        // rows.
        setHasStableIds(true);
    }

}
