package app.workout.editor.adapter;

import android.util.SparseArray;

import app.core.list.BaseItemAdapter;
import app.core.list.ListItemDelegate;

/**
 * Adapter with view type 0 for schedule events and type 1 for event clicks.
 */
public final class MultiTypeAdapter extends BaseItemAdapter {
    public SparseArray<ListItemDelegate> delegates;

    public MultiTypeAdapter() {
        SparseArray<ListItemDelegate> sparseArray = new SparseArray<>();
        this.delegates = sparseArray;
        sparseArray.put(0, new ScheduleEventDelegate());
        this.delegates.put(1, new EventClickHandler());
        // Stable ids are on, so each item's id must stay unique and fixed.
        setHasStableIds(true);
    }

    @Override // app.core.list.BaseItemAdapter
    public SparseArray<ListItemDelegate> getDelegates() {
        return this.delegates;
    }
}
